package app.doc.repository

import kotlinx.coroutines.flow.MutableStateFlow

class BelraTraRepository {

        /**
         * Both states start null and return to null on clear, so collectors must treat null as no
         * document.
         */
        private val docState = MutableStateFlow<BelraTraState?>(null)
        private val secondaryDocState = MutableStateFlow<BelraTraState?>(null)

        val docStateFlow: MutableStateFlow<BelraTraState?>
                get() = docState

        val secondaryDocStateFlow: MutableStateFlow<BelraTraState?>
                get() = secondaryDocState

        /**
         * Resets both slots, primary first; collectors may briefly see the secondary still set.
         */
        suspend fun clear() {
                docState.value = null
                secondaryDocState.value = null
        }
}
