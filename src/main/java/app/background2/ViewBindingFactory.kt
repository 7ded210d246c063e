/*
 * Returns a LayoutInflater from the parent's context, so inflated rows take on that context's
 * theme.
 */
package app.background2

import android.view.LayoutInflater
import android.view.ViewGroup

/** The layout inflater of a list row's parent (the settings rows' binding factory). */
object ViewBindingFactory {
    @Suppress("UNUSED_PARAMETER")
    fun inflate(parent: ViewGroup, parentName: String, expression: String): LayoutInflater = LayoutInflater.from(parent.context)
}
