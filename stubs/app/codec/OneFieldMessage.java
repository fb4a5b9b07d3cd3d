// Stand-in for an ML Kit log message type: ProtoEncoder5 only casts to it.
package app.codec;

public final class OneFieldMessage {
}
