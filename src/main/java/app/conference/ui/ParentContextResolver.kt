/*
 * Returns a LayoutInflater made from the parent ViewGroup's context, used for inflating row views.
 */
package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup

class ParentContextResolver : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
