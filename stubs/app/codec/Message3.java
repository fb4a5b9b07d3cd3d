// Stand-in for an ML Kit log message type: MessageEncoder3 only casts to it.
package app.codec;

public final class Message3 {
}
