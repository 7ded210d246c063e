/*
 * Binds the blur row on each bind: a throttled tap runs the blur callback, the image and label
 * come from resources, and the selection mark follows the item's current flag.
 */
package app.background2

import adapter.DelegateBindingBuilder
import androidx.core.view.isVisible
import app.ui.util.setThrottledClickListener
import com.brilaro.student.databinding.BackgroundItemPlaceBinding
import com.brilaro.students.R

class BlurItemBinder(
    val binding: DelegateBindingBuilder<BackgroundItem.BlurItem, BackgroundItemPlaceBinding>,
    val onBlurClick: () -> Unit
) : (List<Any>) -> Unit {
    override fun invoke(p1: List<Any>) {
        val view = binding.binding
        view.root.setThrottledClickListener {
            onBlurClick()
        }
        view.image.setImageResource(R.drawable.background_blur)
        view.label.text = binding.context.getString(R.string.blur)

        // isVisible set to false makes the view GONE, so an unselected row hides the mark without
        // keeping its space.
        view.selected.isVisible = binding.item().current
    }
}
