package app.dashboard.listeners

import android.view.LayoutInflater
import android.view.ViewGroup

// Supplies the layout inflater for a parent view group.
object ParentViewBinder : (ViewGroup) -> LayoutInflater {
    /**
     * The inflater comes from the parent's context, so the parent's theme applies.
     */
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }

}
