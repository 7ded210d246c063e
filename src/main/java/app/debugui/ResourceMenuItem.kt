/*
 * Resolves the title and message from string resource IDs once, at construction, using the given
 * context. A null ID leaves that text null.
 */
package app.debugui

import android.content.Context

class ResourceMenuItem(title: Int?, subtitle: Int?,context:Context) : TitledContent{
    private val subtitle: String? = subtitle?.let { context.getString(it) }
    private val title: String? = title?.let { context.getString(it) }
    override fun getTitle(): CharSequence? {
        return title
    }

    override fun getMessage(): CharSequence? {
        return subtitle
    }
}
