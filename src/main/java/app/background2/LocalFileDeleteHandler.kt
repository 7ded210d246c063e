/*
 * Callback that passes the given image file to the view model's selectFile.
 */
package app.background2

import app.background3.VirtualBackground

class LocalFileDeleteHandler(
    val fragment: BackgroundSelectFragment
) : (VirtualBackground.ImageFile) -> Unit {
    override fun invoke(it: VirtualBackground.ImageFile) {
        fragment.viewModel.selectFile(it)
    }
}
