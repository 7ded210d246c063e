/*
 * Binds the None row on each bind: a throttled tap runs the callback, the image and label come
 * from resources, and the selection mark follows the item's current flag.
 */
package app.background2

import adapter.DelegateBindingBuilder
import androidx.core.view.isVisible
import app.ui.util.setThrottledClickListener
import com.brilaro.student.databinding.BackgroundItemPlaceBinding
import com.brilaro.students.R

class NoneItemBinder(
    val binding: DelegateBindingBuilder<BackgroundItem.NoneItem, BackgroundItemPlaceBinding>,
    val onNoneClick: () -> Unit
) : (List<Any>) -> Unit {
    override fun invoke(p1: List<Any>) {
        val view = binding.binding
        view.root.setThrottledClickListener {
            onNoneClick()
        }
        view.image.setImageResource(R.drawable.background_none)
        view.label.text = binding.context.getString(R.string.none)

        // isVisible set to false makes the view GONE, so an unselected row hides the mark without
        // keeping its space.
        view.selected.isVisible = binding.item().current
    }
}
