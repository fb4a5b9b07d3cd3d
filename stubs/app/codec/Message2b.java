// Stand-in for an ML Kit log message type: MessageEncoder2b only casts to it.
package app.codec;

public final class Message2b {
}
