package androidx.lifecycle

import android.os.Bundle
import androidx.lifecycle.viewmodel.InitializerViewModelFactory
import androidx.lifecycle.viewmodel.ViewModelInitializer
import androidx.savedstate.SavedStateRegistry

internal class SavedStateHandlesProvider(
    val savedStateRegistry: SavedStateRegistry,
    viewModelStoreOwner: ViewModelStoreOwner
) : SavedStateRegistry.SavedStateProvider {
    private var restoredState: Bundle? = null
    private var pendingSave = false
    /**
     * Built lazily, so the view model is only obtained from the store the first time state is
     * saved.
     */
    private val vmLazy = lazy {
        ViewModelProvider(
            viewModelStoreOwner, factory =
                InitializerViewModelFactory(
                    ViewModelInitializer(
                        SavedStateHandlesVM::class.java
                    )
                )
        ).b(SavedStateHandlesVM::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM")
    }

    /**
     * Restored entries go in first so keys with no live handle survive; live entries written
     * afterwards replace any same key.
     */
    override fun saveState(): Bundle {
        // Takes over, once, the handles' state saved before the process was recreated, so keys
        // whose view models are not back yet are carried into this save.
        if (restoredState == null) {
            restoredState = savedStateRegistry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider")
        }
        val b = Bundle()
        val restored = restoredState
        if (restored != null) {
            b.putAll(restored)
        }
        // Saved state of the live handles takes precedence over the restored copy
        for ((key, handle) in vmLazy.value.c) {
            val nested = handle.e.saveState()
            // Only the shared Bundle.EMPTY instance is skipped; its key keeps any restored value.
            if (nested != Bundle.EMPTY) {
                b.putBundle(key, nested)
            }
        }
        // Cleared once the bundle has been built.
        pendingSave = false
        return b
    }
}
