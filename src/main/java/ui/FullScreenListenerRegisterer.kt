/*
 * Listeners sit in a CopyOnWriteArrayList, so one may register or unregister while notifyListeners
 * iterates, and the running loop still calls the earlier set. unregister matches by equals, which
 * for a plain lambda means the same instance that was registered.
 */
package ui

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells the listeners registered by the class pages when the screen enters (true) or leaves
 * (false) full screen.
 */
class FullScreenListenerRegisterer {
    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    fun register(listener: (Boolean) -> Unit) {
        listeners.add(listener)
    }

    fun unregister(listener: (Boolean) -> Unit) {
        listeners.remove(listener)
    }

    fun notifyListeners(isFullScreen: Boolean) {
        listeners.forEach { it(isFullScreen) }
    }

    /** [notifyListeners] under the name the playback screen calls it. */
    fun onFullscreenChanged(isFullScreen: Boolean) = notifyListeners(isFullScreen)
}
