package app.members

/** The gallery of all classmates in the live class, one page of it at a time. */
sealed interface GalleryState {

    /** One page of the gallery (GalleryPagerSuspend: pages of six). */
    data class PageInfo(
        val content: List<UiParticipant>,
        val index: Int,
        val totalCount: Int,
        val canPageBack: Boolean,
        val canPageForward: Boolean,
        val totalPages: Int,
        val hasInstructor: Boolean,
    ) : GalleryState
}
