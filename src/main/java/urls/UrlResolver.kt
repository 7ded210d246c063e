/*
 * A blank link comes back unchanged rather than null; if URI rejects the base or the link, the
 * untrimmed link is returned instead.
 */
package urls

import java.net.URI

/**
 * A link the server gave, made absolute against this base URL: absolute links stay as they are,
 * relative ones (with or without a leading slash) are resolved as a browser would. Null stays null.
 */
fun String.resolveUrl(link: String?): String? {
    if (link.isNullOrBlank()) return link
    return runCatching { URI(this).resolve(link.trim()).toString() }.getOrDefault(link)
}
