/*
 * Keeps the current gallery page in a state flow that the paging observes.
 */
package meetings

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The gallery page the student turned to (GalleryPageChangeJob); the gallery's paging reads [page]. */
class GalleryPageState : GalleryPageChangeListener {
    /**
     * Starts on page 0.
     */
    private val pageState = MutableStateFlow(0)

    val page: StateFlow<Int> get() = pageState

    override suspend fun onPageChange(page: Int) {
        // StateFlow skips equal values, so turning to the same page emits nothing.
        pageState.value = page
    }
}
