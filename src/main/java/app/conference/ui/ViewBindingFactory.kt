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
