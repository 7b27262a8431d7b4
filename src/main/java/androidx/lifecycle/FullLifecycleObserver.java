package androidx.lifecycle;

/**
 * Each method receives the owner whose lifecycle changed.
 */
interface FullLifecycleObserver extends LifecycleObserver {
    void 〇O(LifecycleOwner owner);

    void onStart(LifecycleOwner owner);

    void 〇Ooo(LifecycleOwner owner);

    void 〇o0〇o0(LifecycleOwner owner);

    void onStop(LifecycleOwner owner);

    void onDestroy(LifecycleOwner owner);
}
