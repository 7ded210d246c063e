/*
 * Menu action that selects the entry's file directly on the view model, without a coroutine.
 */
package app.background2

class FileMarkAction(private val fragment: BackgroundSelectFragment, private val entry: BackgroundItem.FileItem) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.selectFile(entry.item)
    }
}
