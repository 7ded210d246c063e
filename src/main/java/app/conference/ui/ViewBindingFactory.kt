package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Returns the parent's inflater, not a binding, despite the name.
 */
internal object ViewBindingFactory : (ViewGroup) -> Any {
    override fun invoke(parent: ViewGroup) =
        LayoutInflater.from(parent.context)
}

/** The parent's inflater ([parentName] and [expression] name the decompiled null check's operands). */
@Suppress("UNUSED_PARAMETER")
internal fun ViewBindingFactory.inflaterFrom(parent: ViewGroup, parentName: String, expression: String): LayoutInflater =
    LayoutInflater.from(parent.context)
