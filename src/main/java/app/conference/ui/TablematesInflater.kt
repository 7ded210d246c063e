/*
 * Hands back a LayoutInflater from the parent's context as Any; no layout is inflated here.
 */
package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup

object TablematesInflater : Function1<ViewGroup, Any> {

    override fun invoke(parent: ViewGroup): Any {
        return LayoutInflater.from(parent.context)
    }

}
