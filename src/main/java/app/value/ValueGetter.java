package app.value;

/**
 * A value worked out each time a value set reads it.
 */
public interface ValueGetter<T> {
    T get();
}
