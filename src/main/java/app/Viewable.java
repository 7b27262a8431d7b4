package app;

/**
 * A supertype of Lookup.Provider; it declares nothing.
 */
public interface Viewable {
}
