// Stand-in for an ML Kit log message type: ProtoEncoder8 only casts to it.
package app.codec;

public final class FiveFieldMessage {
}
