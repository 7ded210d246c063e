/*
 * The callbacks sit in a CopyOnWriteArrayList, so a pass over them works on a snapshot, and adding
 * one meanwhile does not throw.
 */
package app.debugui

import me.DisposableLazy

/**
 * The release callbacks of a LifecycleProvider: each DisposableLazy made in it registers here,
 * newest first, so releasing them in list order frees what was built last before what it used.
 */
class ControlsState {
    val listeners: MutableList<DisposableLazy<*>> = java.util.concurrent.CopyOnWriteArrayList()
}
