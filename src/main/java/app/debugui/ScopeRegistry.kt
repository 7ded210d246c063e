/*
 * Holds one scope's releasable values in a plain, unsynchronized ArrayList.
 */
package app.debugui

import app.util4.Releasable

/** Collects the releasable values created in a scope ([app.util4.ReleasableLazy] adds itself on first access). */
class ScopeRegistry {
    val releasables = mutableListOf<Releasable>()
}
