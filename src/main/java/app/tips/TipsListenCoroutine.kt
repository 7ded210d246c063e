/*
 * Maps an enabled/hidden flag pair to the current tips of one page. It has the shape of a suspend
 * function and always returns its result at once without suspending. When enabled is true and
 * hidden is false, it returns the page's tips; in every other case the list is empty.
 */
package app.tips

import kotlin.coroutines.Continuation

class TipsListenCoroutine(
    private val repository: TipsRepository,
    private val page: TutorialPage
) : Function2<Pair<Boolean, Boolean>, Continuation<CurrentTip>, Any> {

    override operator fun invoke(p: Pair<Boolean, Boolean>, continuation: Continuation<CurrentTip>): CurrentTip {
        val enabled = p.component1()
        val hidden = p.component2()
        val tips = this.repository.tutorials[page]
        val entries = if (enabled && !hidden) tips else emptyList()
        // A page with no entry in the repository's map also gets an empty list.
        return CurrentTip(page, entries ?: emptyList())
    }
}
