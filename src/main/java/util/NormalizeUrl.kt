package util

import android.net.Uri

/**
 * One form of a YouTube video's link ("https://www.youtube.com/watch?v=<id>") for the forms it is
 * given in (youtu.be/<id>, watch?v=<id>, /embed/<id>, /shorts/<id>, /v/<id>), so two links to one
 * video compare equal; null for a link that names no YouTube video.
 */
fun String.normalizeUrl(): String? {
    val uri = Uri.parse(trim())
    val host = uri.host?.lowercase()?.removePrefix("www.")?.removePrefix("m.") ?: return null
    val segments = uri.pathSegments
    val id = when {
        host == "youtu.be" -> segments.firstOrNull()
        host == "youtube.com" || host == "youtube-nocookie.com" -> when (segments.firstOrNull()) {
            "watch" -> uri.getQueryParameter("v")
            "embed", "shorts", "v", "live" -> segments.getOrNull(1)
            else -> null
        }
        else -> null
    }
    return id?.takeIf { it.isNotBlank() }?.let { "https://www.youtube.com/watch?v=$it" }
}
