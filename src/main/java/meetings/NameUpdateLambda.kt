/*
 * Carries a page-change listener to the job that reports page turns.
 */
package meetings

/** Holds the gallery paging that GalleryPageChangeJob tells which gallery page the student turned to. */
class NameUpdateLambda(val repository: GalleryPageChangeListener)

/** Takes the gallery page the student turned to. */
fun interface GalleryPageChangeListener {
    /**
     * Suspends, so an implementation may wait while it stores the page.
     */
    suspend fun onPageChange(page: Int)
}
