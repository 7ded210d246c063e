/*
 * Selects one asset background from a menu entry by launching selectAssetSuspend in the view
 * model's coroutine scope, so the tap returns at once.
 */
package app.background2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class BackgroundClickAction(
    private val fragment: BackgroundSelectFragment,
    private val item: BackgroundItem.AssetItem
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.viewModelScope.launch {
            selectAssetSuspend(fragment.viewModel, item.item)
    }
}}
