/*
 * Builds the long-press menu for a file row: entries with canDelete get Select and Delete, and all
 * others get only Select.
 */
package app.background2

import com.brilaro.students.R

class FileItemMenu(val fragment: BackgroundSelectFragment) : (BackgroundItem.FileItem) -> Unit {
    override fun invoke(entry: BackgroundItem.FileItem) {
        if (entry.canDelete) {
            fragment.showBackgroundMenu(
                fragment.getString(R.string.select) to FileSelectAction(fragment, entry),
                fragment.getString(R.string.delete) to FileDeleteAction(fragment, entry)
            )
        } else {
            // Both branches select through viewModel.selectFile; only the action class differs.
            fragment.showBackgroundMenu(
                fragment.getString(R.string.select) to FileMarkAction(fragment, entry)
            )
        }
    }
}
