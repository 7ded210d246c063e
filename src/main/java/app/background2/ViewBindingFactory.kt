package app.background2

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Layout inflaters for list rows: the inflater of the row's parent, so the parent's theme applies.
 * The two strings name the checked parent and expression (kept from the callers' null checks).
 */
object ViewBindingFactory {
    fun inflaterFrom(parent: ViewGroup, parentName: String, expression: String): LayoutInflater =
        LayoutInflater.from(parent.context)
}
