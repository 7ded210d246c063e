/*
 * Lists the screens the instructor can put the class on, with extra names for some of them and a
 * lookup by name.
 */
package app.presentation

/**
 * The screen the instructor shows the class (the server's `screen` / `directClassToScreen`
 * values of SWITCH_SELECTED_SCREEN and UpdateDirectClassToScreen); ConferenceStateFlow picks the
 * page for each.
 */
enum class SessionDataPresentationScreen {
    VIDEO_WALL,
    CLASS_VIDEO,
    USER_VIDEO,
    VIDEO,
    PRESENTATION,
    PRESENTATION_LIVE,
    CLASS_DOC,
    TABLE_DOC,
    TABLE_VIDEO,
    PANEL,
    INSTRUCTOR_VIDEO,
    INSTRUCTOR_MIRO,
    VIDEO_CLIP,
    NO_VIDEO,
    USER_FULLSCREEN,
    USER_SHARING,
    USER_QUICK_POLL;

    /**
     * The aliases point at existing constants, so ClasswideShare == VIDEO. fromName ignores case,
     * so "class_doc" gives CLASS_DOC, while null or an unknown name gives null.
     */
    companion object {
        /** The names the poll, playback and sub-room code uses for these screens. */
        val ClasswideShare = VIDEO
        val InstructorScreen = INSTRUCTOR_VIDEO
        val InstructorPDF = PRESENTATION
        val YoutubeClipPlayer = VIDEO_CLIP
        /**
         * None and SubRooms are both NO_VIDEO, so code cannot tell them apart.
         */
        val None = NO_VIDEO
        /** SwitchRoomDaemon's name for the screen ConferenceStateFlow shows as the sub-rooms page (Placeholder). */
        val SubRooms = NO_VIDEO

        /** The screen of that name, or null for a missing or unknown name. */
        fun fromName(name: String?): SessionDataPresentationScreen? =
            values().firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
