/*
 * Contract for a debug menu row: text resolved against an optional context, plus an optional
 * dialog action.
 */
package app.debugui

import android.content.Context

interface DebugMenuEntry {
    fun getText(context:Context?): CharSequence
    fun getAction(): DialogAction?
}
