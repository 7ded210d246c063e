/*
 * Supplies a layout inflater from the parent's context, so rows inflate with that context's theme.
 */
package app.lobby

import android.view.LayoutInflater
import android.view.ViewGroup

internal object ViewGroupInflateFunction : (ViewGroup) -> LayoutInflater {
    override operator fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
