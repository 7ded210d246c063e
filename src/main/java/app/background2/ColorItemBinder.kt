/*
 * Binds the color row: it sets its swatch and selection mark and wires a throttled tap that
 * reports a color.
 */
package app.background2

import adapter.DelegateBindingBuilder
import androidx.core.view.isVisible
import app.ui.util.setThrottledClickListener
import com.brilaro.student.databinding.BackgroundItemColorBinding

class ColorItemBinder(
    private val binding: DelegateBindingBuilder<BackgroundItem.ColorItem, BackgroundItemColorBinding>,
    val onColorClick: (Int) -> Unit
) : (List<Any>) -> Unit {
    override fun invoke(p1: List<Any>) {
        val view = binding.binding
        view.root.setThrottledClickListener {
            // When no color is current the item is null and 0 is passed, which as an ARGB int is
            // fully transparent.
            onColorClick(binding.item().item?.color ?: 0)
        }
        view.holder.setBackgroundColor(binding.item().item?.color ?: 0)
        // The mark shows whenever the current background is a color, since BackgroundUiMapper sets
        // the item only then.
        view.selected.isVisible = binding.item().item != null
    }
}
