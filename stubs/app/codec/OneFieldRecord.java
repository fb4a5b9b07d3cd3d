// Stand-in for an ML Kit log message type: ProtoEncoder7 only casts to it.
package app.codec;

public final class OneFieldRecord {
}
