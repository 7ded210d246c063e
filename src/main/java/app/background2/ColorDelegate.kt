/*
 * Registers a ColorItemBinder as the bind step for color rows, passing on the callback that
 * receives the chosen color as an Int.
 */
package app.background2

import adapter.DelegateBindingBuilder
import com.brilaro.student.databinding.BackgroundItemColorBinding

class ColorDelegate(
    val onColorClick: (Int) -> Unit
) :
    (DelegateBindingBuilder<BackgroundItem.ColorItem, BackgroundItemColorBinding>) -> Unit {
    override fun invoke(p1: DelegateBindingBuilder<BackgroundItem.ColorItem, BackgroundItemColorBinding>) {
        p1.onBind(ColorItemBinder(p1, onColorClick))
    }
}
