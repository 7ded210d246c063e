package app.conference.ui

internal class VideoTypeFilter : Function3<Any?, List<Any?>, Int, Boolean> {
    /**
     * Matches poll option items only.
     */
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean =
        (item is PollOption)

}
