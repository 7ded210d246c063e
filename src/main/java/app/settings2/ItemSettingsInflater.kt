/*
 * Inflates the settings row layout for a parent view group and binds it; the shared instance is
 * the inflater handed to the settings adapter.
 */
package app.settings2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.ItemSettingsBinding
import com.brilaro.students.R

class ItemSettingsInflater(arity: Int) : Function2<LayoutInflater, ViewGroup, ItemSettingsBinding> {

    companion object {
        @kotlin.jvm.JvmField
        val instance: ItemSettingsInflater = ItemSettingsInflater(2)
    }

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): ItemSettingsBinding {
        // Passing false leaves the row unattached, so the list can attach it itself.
        return ItemSettingsBinding.bind(layoutInflater.inflate(R.layout.item_settings, parent, false))
    }
}
