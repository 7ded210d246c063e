package app.viewmodel.factory

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Extension of [CreationExtras] that can be mutated: the map it wraps is mutable.
 * It starts out with a copy of the entries of [initialExtras].
 */
class MutableCreationExtras(initialExtras: CreationExtras = Empty) : CreationExtras() {

    /**
     * Entries are copied once here; later changes to either object do not reach the other.
     */
    init {
        extras.putAll(initialExtras.extras)
    }
}
