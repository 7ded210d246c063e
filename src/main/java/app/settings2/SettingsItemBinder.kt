/*
 * Fills a settings row from the device bound to the builder and wires its clicks. Every read goes
 * through holder.item(), so listeners act on whatever device the row shows when it is clicked.
 * Choosing a row first runs the device's own onClick, then the handler.
 */
package app.settings2

import androidx.core.view.isVisible
import app.conference.ui.UiAudioDevice
import app.ui.util.throttledClick
import bindingdelegate.DelegateBindingBuilder
import com.brilaro.student.databinding.ItemSettingsBinding

class SettingsItemBinder(
    private val holder: DelegateBindingBuilder<UiAudioDevice, ItemSettingsBinding>,
    private val onItemClick: (UiAudioDevice) -> Unit
) : Function1<List<Any>, Unit> {
    /** The list's handler as the settings screen gives it. */
    constructor(
        holder: DelegateBindingBuilder<UiAudioDevice, ItemSettingsBinding>,
        onItemClick: com.brilaro.student.screens.settings.SettingsFragment.AudioOptionHandler
    ) : this(holder, onItemClick::onSelected)

    override fun invoke(items: List<Any>) {
        val itemBinding = holder.binding
        itemBinding.icon.setImageDrawable(holder.item().icon)
        itemBinding.title.setText(holder.item().name)
        itemBinding.description.isVisible = holder.item().description != null
        itemBinding.description.text = holder.item().description
        // Written only when it differs, so a rebind with unchanged state does not fire the
        // listener left from the previous bind.
        if (itemBinding.checkbox.isChecked != holder.item().selected) {
            itemBinding.checkbox.isChecked = holder.item().selected
        }
        itemBinding.root.throttledClick {
            holder.item().onClick()
            onItemClick(holder.item())
        }
        // Acts only when the new state disagrees with the item, so changes that already match the
        // selection are ignored.
        itemBinding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked != holder.item().selected) {
                holder.item().onClick()
                onItemClick(holder.item())
            }
        }
        // A selected or non-clickable device cannot be chosen again from the row or from its
        // checkbox.
        itemBinding.checkbox.isClickable = holder.item().clickable && !holder.item().selected
        itemBinding.root.isClickable = holder.item().clickable && !holder.item().selected
    }
}
