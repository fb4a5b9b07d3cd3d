// Stand-in for an ML Kit log message type: MessageEncoder7b only casts to it.
package app.codec;

public final class Message7b {
}
