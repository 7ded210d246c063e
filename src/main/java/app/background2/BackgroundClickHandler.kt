/*
 * Handles a tap on an asset by launching selectAssetSuspend in the view model's scope; unlike
 * BackgroundClickAction it gets the asset on each call, not at construction.
 */
package app.background2

import androidx.lifecycle.viewModelScope
import app.background3.VirtualBackground
import kotlinx.coroutines.launch

class BackgroundClickHandler(
    val viewModelHolder: BackgroundSelectFragment,
) : (VirtualBackground.Asset) -> Unit {
    override fun invoke(p1: VirtualBackground.Asset) {
        viewModelHolder.viewModel.viewModelScope.launch {
            selectAssetSuspend(viewModelHolder.viewModel, p1)
        }
    }
}
