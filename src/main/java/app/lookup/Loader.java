package app.lookup;

/**
 * A supertype of Lookup.Provider; it declares nothing.
 */
public interface Loader {
}
