package app.doc.repository

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds a single nullable document; it starts null until something assigns the flow.
 */
class BelraTraState {
        private val belraTraState = MutableStateFlow<BelraTra?>(null)
        val belraTra: MutableStateFlow<BelraTra?> = belraTraState

    /** The shared Miro board's state, under the name the view model collects. */
    val belraTraFlow: MutableStateFlow<BelraTra?> get() = belraTra
}
