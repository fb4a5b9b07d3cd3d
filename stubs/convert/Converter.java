// Stand-in for DivKit's value converter: turns a raw JSON value into the type a field holds.
package convert;

public interface Converter {
    Object convert(Object value);
}
