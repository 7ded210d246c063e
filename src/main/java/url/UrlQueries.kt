/*
 * getQueryValue takes the first parameter name that equals name ignoring case, then returns that
 * name's first value, decoded by Uri.
 */
package url

import android.net.Uri

object UrlQueries {
    /**
     * The value of the query parameter [name], matched without regard to case: class links carry
     * `R=` while the code asks for `r`. Null when the link has no such parameter.
     */
    fun getQueryValue(uri: Uri, name: String): String? {
        val key = uri.queryParameterNames.firstOrNull { it.equals(name, ignoreCase = true) } ?: return null
        return uri.getQueryParameter(key)
    }
}
