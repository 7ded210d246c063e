/*
 * Registers a BlurItemBinder as the bind step for blur rows and hands it the click callback given
 * at construction.
 */
package app.background2

import adapter.DelegateBindingBuilder
import com.brilaro.student.databinding.BackgroundItemPlaceBinding

class BlurDelegate(val onNoneClick: () -> Unit) :
    (DelegateBindingBuilder<BackgroundItem.BlurItem, BackgroundItemPlaceBinding>) -> Unit {
    override fun invoke(p1: DelegateBindingBuilder<BackgroundItem.BlurItem, BackgroundItemPlaceBinding>) {
        p1.onBind(BlurItemBinder(p1, onNoneClick))
    }
}
