package app.lookup;

/**
 * The supertype of Lookup: something that reads V values. It declares nothing itself.
 */
public interface Reader<V> {
}
