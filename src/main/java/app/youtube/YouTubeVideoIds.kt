/*
 * Pulls an 11-character video id from a YouTube link or a bare id. The trimmed text is first tried
 * as a whole id, then searched for one of the known link forms.
 */
package app.youtube

/** A bare YouTube video id: 11 characters of letters, digits, '-' and '_'. */
private val VIDEO_ID = Regex("^[A-Za-z0-9_-]{11}$")

/** The id in a YouTube link: watch?v=, youtu.be/, embed/, shorts/, live/ or v/. */
private val LINK_VIDEO_ID = Regex("(?:[?&]v=|youtu\\.be/|/embed/|/shorts/|/live/|/v/)([A-Za-z0-9_-]{11})")

/** The YouTube video id this link (or bare id) names; null when it names none. */
fun String.extractVideoId(): String? {
    val text = trim()
    if (VIDEO_ID.matches(text)) return text
    return LINK_VIDEO_ID.find(text)?.groupValues?.get(1)
}
