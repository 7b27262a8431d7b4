package app.runtime.function;

/**
 * Something that converts T values into V values; a supertype of Lookup and Lookup.Provider. It
 * declares nothing itself.
 */
public interface Converter<T, V> {
}
