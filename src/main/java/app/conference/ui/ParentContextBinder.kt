/*
 * Returns a LayoutInflater built from the parent ViewGroup's context, so inflated views use that
 * context.
 */
package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentContextBinder : (ViewGroup)->LayoutInflater{
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
