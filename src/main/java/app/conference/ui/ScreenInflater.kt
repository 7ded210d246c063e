/*
 * Returns a LayoutInflater obtained from the parent's context, typed as Any; nothing is inflated
 * here.
 */
package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup

object ScreenInflater : Function1<ViewGroup, Any> {

    override fun invoke(parent: ViewGroup): Any {
        return LayoutInflater.from(parent.context)
    }

}
