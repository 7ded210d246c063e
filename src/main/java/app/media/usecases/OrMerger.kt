/*
 * Merges two flags into one that is true when either is true.
 */
package app.media.usecases

object OrMerger : (Boolean, Boolean) -> Boolean {
    override fun invoke(p1: Boolean, p2: Boolean): Boolean {
        return p1 || p2
    }
}
