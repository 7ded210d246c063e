/*
 * Menu action that launches deleteFileSuspend for the entry's file in the view model's scope, so
 * the tap returns at once.
 */
package app.background2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class FileDeleteAction(
    val fragment: BackgroundSelectFragment,
    val entry: BackgroundItem.FileItem
) :
    () -> Unit {
    override fun invoke() {
        fragment.viewModel.viewModelScope.launch {
            deleteFileSuspend(fragment.viewModel, entry.item)
        }
    }
}
