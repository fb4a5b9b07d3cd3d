// Stand-in for an ML Kit log message type: ProtoEncoder4 only casts to it.
package app.codec;

public final class ElevenFieldMessage {
}
