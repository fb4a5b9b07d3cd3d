// Stand-in for an ML Kit log message type: MessageEncoder4b only casts to it.
package app.codec;

public final class Message4b {
}
