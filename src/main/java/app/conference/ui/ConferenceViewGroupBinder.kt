/*
 * Passes a parent ViewGroup and two fixed strings to ViewBindingFactory.inflaterFrom and returns
 * its untyped result.
 */
package app.conference.ui

import android.view.ViewGroup

object ConferenceViewGroupBinder : kotlin.jvm.functions.Function1<ViewGroup, Any> {
    override fun invoke(parent: ViewGroup): Any {
        return ViewBindingFactory.inflaterFrom(parent, "parent", "from(parent.context)")
    }
}
