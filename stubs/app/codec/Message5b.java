// Stand-in for an ML Kit log message type: MessageEncoder5b only casts to it.
package app.codec;

public final class Message5b {
}
