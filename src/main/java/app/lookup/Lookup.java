/*
 * Key-based get over Reader and Converter, plus a nested Provider type joining Loader, Viewable
 * and Converter.
 */
package app.lookup;

import app.runtime.function.Converter;
import app.Viewable;

public interface Lookup<T, V> extends Reader<V>, Converter<T, V> {

    V get(T key);

    Provider<T, V> getProvider();

    interface Provider<T, V> extends Loader, Viewable, Converter<T, V> {
    }
}
