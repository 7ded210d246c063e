/*
 * Takes a LayoutInflater from the parent's context so that inflated rows use its theme.
 */
package app.background2

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentViewInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(p1: ViewGroup): LayoutInflater {
        return LayoutInflater.from(p1.context)
    }
}
