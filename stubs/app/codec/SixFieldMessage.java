// Stand-in for an ML Kit log message type: ProtoEncoder6 only casts to it.
package app.codec;

public final class SixFieldMessage {
}
