// Stand-in for an ML Kit log message type: MessageEncoder9 only casts to it.
package app.codec;

public final class Message9 {
}
