// Stand-in for an ML Kit log message type: MessageEncoder8b only casts to it.
package app.codec;

public final class Message8b {
}
