package app.settings2

import android.view.ViewGroup
import app.background2.ViewBindingFactory
import com.brilaro.student.databinding.ItemSettingsBinding

class ParentBindingFactory(arity: Int) : Function1<ViewGroup, ItemSettingsBinding?> {
    companion object {
        @kotlin.jvm.JvmField
        val instance: ParentBindingFactory = ParentBindingFactory(1)
    }

    override fun invoke(parent: ViewGroup): ItemSettingsBinding? {
        // Inflates the item layout for the given parent; the result may be null.
        return ViewBindingFactory.inflate(parent, "parent", "from(parent.context)")
    }
}
