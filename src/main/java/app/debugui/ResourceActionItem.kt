/*
 * Menu entry whose text is looked up from a string resource on each call; the text is empty when
 * no context is given.
 */
package app.debugui

import android.content.Context

class ResourceActionItem(private val titleRes: Int, private val action: DialogAction?) : DebugMenuEntry {
    override fun getText(context: Context?): CharSequence {
        return context?.getText(titleRes) ?: ""
    }

    override fun getAction(): DialogAction? {
        return action
    }
}
