// Stand-in for an unidentified library's value provider (get() returns the provided value).
package source;

public interface ValueSource {
    Object get();
}
