/*
 * Supplies the layout inflater for a parent view group by delegating to ViewBindingFactory; the
 * settings adapter uses the shared instance as its binding factory.
 */
package app.settings2

import android.view.ViewGroup
import app.background2.ViewBindingFactory
import com.brilaro.student.databinding.ItemSettingsBinding

class ParentBindingFactory(arity: Int) : Function1<ViewGroup, android.view.LayoutInflater> {
    companion object {
        /**
         * A single stateless instance; the arity argument is not stored.
         */
        @kotlin.jvm.JvmField
        val instance: ParentBindingFactory = ParentBindingFactory(1)
    }

    override fun invoke(parent: ViewGroup): android.view.LayoutInflater {
        // The layout inflater of the given parent's context.
        return ViewBindingFactory.inflate(parent, "parent", "from(parent.context)")
    }
}
