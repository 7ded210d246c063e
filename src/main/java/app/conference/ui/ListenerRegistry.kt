/*
 * Keeps VoidCallback listeners in a hash set, so duplicates collapse and calling order is
 * unspecified.
 */
package app.conference.ui

class ListenerRegistry {
    val listeners = hashSetOf<VoidCallback>()

    fun notifyListeners(debounced: Boolean) {
        listeners.forEach(VoidCallback::execute)
    }
}
