/*
 * Keeps two independent, nullable BelraTraData values as observable state flows, both starting at
 * null; the getter properties return the same flows, and clear resets both together.
 */
package app.doc.repository

import kotlinx.coroutines.flow.MutableStateFlow
import sharing.BelraTraData

class BelraTraRepository {

        val docState = MutableStateFlow<BelraTraData?>(null)
        val secondaryDocState = MutableStateFlow<BelraTraData?>(null)

        val docStateFlow: MutableStateFlow<BelraTraData?>
                get() = docState

        val secondaryDocStateFlow: MutableStateFlow<BelraTraData?>
                get() = secondaryDocState

        suspend fun clear() {
                docState.value = null
                secondaryDocState.value = null
        }
}
