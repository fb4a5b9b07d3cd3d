// Stand-in for an ML Kit log message type: ProtoEncoder9 only casts to it.
package app.codec;

public final class FiveFieldRecord {
}
