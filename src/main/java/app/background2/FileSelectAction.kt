/*
 * Menu action that selects the entry's file by calling selectFile on the view model, with no
 * coroutine.
 */
package app.background2

class FileSelectAction(private val fragment: BackgroundSelectFragment,
                      private val entry: BackgroundItem.FileItem) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.selectFile(entry.item)
    }
}
