/*
 * Only the exact lowercase scheme https passes through unchanged; any other link needs a url
 * parameter, or requireNotNull throws IllegalArgumentException with its message.
 */
package urls

import android.net.Uri

/**
 * The class link inside a join callback (nggli://join-callback?url=<https class link>); a link
 * that is already a web link is returned as it is.
 */
fun buildUrl(mobileLink: String?): String {
    val uri = Uri.parse(requireNotNull(mobileLink) { "no link" })
    if (uri.scheme == "https") return mobileLink!!
    return requireNotNull(uri.getQueryParameter("url")) { "no class link in $mobileLink" }
}
