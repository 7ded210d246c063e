package app.conference.ui

internal class VideoTypeFilter : Function3<Any?, List<Any?>, Int, Boolean> {
    /** The form the quiz's option list builds it in (the decompiled dispatcher's case number). */
    constructor(kind: Int)

    /**
     * Matches poll option items only.
     */
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean =
        (item is PollOption)

}
