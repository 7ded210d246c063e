/*
 * Lets a holder hand out DisposableLazy values that share one registry.
 */
package me

import app.debugui.ControlsState

/**
 * An owner of DisposableLazy values: they register in its callbacks, which release them all.
 */
interface LifecycleProvider {
    /**
     * The registry that every DisposableLazy made through this provider joins.
     */
    val lifecycleCallbacks: ControlsState
}
