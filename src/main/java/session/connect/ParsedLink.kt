/*
 * Holds the result of parsing a class link: a full link with the resolved room details, or a
 * broken link that keeps only the rebuilt url.
 */
package session.connect

import app.playback2.UrlSettings

sealed interface ParsedLink {
    val url: UrlSettings
    val displayRoomName: String?
    val owner: ParticipantMicMapper?

    /** The class link itself, under the name the join-token use case reads. */
    val classRSPUrl: UrlSettings
        get() = url

    /**
     * By default, the display name comes from the url's R query value, and the class id and owner
     * stay empty.
     */
    data class BrokenLink(
        override val url: UrlSettings,
        val classId: Int? = null,
        override val displayRoomName: String? = url.queryValueR,
        override val owner: ParticipantMicMapper? = null,
    ) : ParsedLink

    data class FullLink(
        override val url: UrlSettings,
        val classId: Int?,
        override val displayRoomName: String?,
        override val owner: ParticipantMicMapper?,
    ) : ParsedLink
}
