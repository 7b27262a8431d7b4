/*
 * Owns a SavedStateRegistry for one owner, restoring it from a Bundle early in the owner's
 * lifecycle and writing it into a Bundle on save.
 */
package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

public final class SavedStateRegistryController {

    public static SavedStateRegistryController create(SavedStateRegistryOwner owner) {
        return new SavedStateRegistryController(owner);
    }

    private final SavedStateRegistryOwner owner;
    private final SavedStateRegistry savedStateRegistry;

    private SavedStateRegistryController(SavedStateRegistryOwner owner) {
        this.owner = owner;
        this.savedStateRegistry = new SavedStateRegistry();
    }

    public SavedStateRegistry getSavedStateRegistry() {
        return savedStateRegistry;
    }

    public void performRestore(Bundle savedState) {
        Lifecycle lifecycle = owner.getLifecycle();
        // Restore is only allowed while the owner is INITIALIZED; otherwise it throws, so call it
        // before the lifecycle advances.
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        // The Recreator observer is added before the registry reads the saved state.
        lifecycle.addObserver(new Recreator(owner));
        savedStateRegistry.performRestore(lifecycle, savedState);
    }

    public void performSave(Bundle outBundle) {
        savedStateRegistry.performSave(outBundle);
    }
}
