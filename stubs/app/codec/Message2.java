// Stand-in for an ML Kit log message type: MessageEncoder2 only casts to it.
package app.codec;

public final class Message2 {
}
