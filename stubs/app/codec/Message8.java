// Stand-in for an ML Kit log message type: MessageEncoder8 only casts to it.
package app.codec;

public final class Message8 {
}
