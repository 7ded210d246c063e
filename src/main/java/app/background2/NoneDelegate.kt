/*
 * Registers a NoneItemBinder as the bind step for None rows and hands it the click callback given
 * at construction.
 */
package app.background2

import adapter.DelegateBindingBuilder
import com.brilaro.student.databinding.BackgroundItemPlaceBinding

class NoneDelegate(
    val onNoneClick: () -> Unit
) :
    (DelegateBindingBuilder<BackgroundItem.NoneItem, BackgroundItemPlaceBinding>) -> Unit {
    override fun invoke(p1: DelegateBindingBuilder<BackgroundItem.NoneItem, BackgroundItemPlaceBinding>) {
        p1.onBind(NoneItemBinder(p1, onNoneClick))
    }
}
