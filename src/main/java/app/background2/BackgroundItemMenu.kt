/*
 * Opens the long-press menu for an asset with a single Select entry that runs
 * BackgroundClickAction for that item.
 */
package app.background2

import com.brilaro.students.R

class BackgroundItemMenu(val fragment: BackgroundSelectFragment) : (BackgroundItem.AssetItem) -> Unit {
    override fun invoke(item: BackgroundItem.AssetItem) {
        fragment.showBackgroundMenu(
            fragment.getString(R.string.select) to BackgroundClickAction(fragment, item)
        )
    }
}
