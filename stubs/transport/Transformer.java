// Stand-in for Firebase DataTransport's Transformer: turns an event into its payload.
package transport;

public interface Transformer {
    Object apply(Object value);
}
