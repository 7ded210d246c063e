/*
 * Cuts the participant list into pages of six and returns one page, with its index clamped into
 * the existing range, plus paging flags and counts for GalleryState.
 */
package app.members.participants

import app.members.GalleryState
import app.members.UiParticipant

/**
 * Splits the participants into pages of [PAGE_SIZE] and clamps the requested page.
 */
object GalleryPagerSuspend {
    const val PAGE_SIZE = 6

    suspend operator fun invoke(input: PageData): GalleryState.PageInfo {
        val pages = mutableListOf<List<UiParticipant>>()
        var cur = mutableListOf<UiParticipant>()

        for (p in input.participants) {
            if (cur.size < PAGE_SIZE) cur += p
            else { pages += cur; cur = mutableListOf(); cur += p }
        }
        if (cur.isNotEmpty()) pages += cur

        // With 13 participants the pages hold 6, 6 and 1, so page 5 clamps to 2. With none,
        // lastIndex is -1, so the index becomes 0 and the content is empty.
        val index = input.page.coerceAtMost(pages.lastIndex)
        val safeIndex = if (index < 0) 0 else index
        val pageContent = pages.getOrElse(safeIndex) { emptyList() }

        // Both paging flags compare the requested page before clamping.
        val next = GalleryState.PageInfo(
            content = pageContent,
            index = safeIndex,
            totalCount = input.participants.size,
            canPageBack = input.page > 0,
            canPageForward = input.page < (pages.lastIndex),
            totalPages = pages.size,
            hasInstructor = input.hasInstructor,
        )
        PappaLogger.D("update $next")
        return next
    }
}
