// Stand-in for an ML Kit log message type: MessageEncoder6b only casts to it.
package app.codec;

public final class Message6b {
}
