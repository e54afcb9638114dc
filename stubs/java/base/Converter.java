// Stands in for the transport library's payload converter: turns a value into what is sent.
package base;

public interface Converter<T, U> {
    U apply(T value);
}
