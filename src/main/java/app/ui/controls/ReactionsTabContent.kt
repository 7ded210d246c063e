/*
 * Holds the emoji and sound settings and decides which of the popup's four panels is visible. The
 * choice depends on the selected tab and the matching setting.
 */
package app.ui.controls

import android.view.View
import app.stats.DialogManager
import com.brilaro.student.databinding.ViewReactionsPopupBinding

class ReactionsTabContent(
    private val dialogsHolder: DialogManager
) {

    var reactionsEnabled = false
        set(value) {
            field = value
        }

    var soundsEnabled = false
        set(value) {
            field = value
        }

    /** Where the popup is registered, so the screen's dialogs and popups close together. */
    @JvmField val windowTracker: DialogManager = dialogsHolder

    /** Shows the panel of the tab the popup opens on. */
    fun bind(binding: ViewReactionsPopupBinding) = updateTabContent(binding)

    fun updateTabContent(binding: ViewReactionsPopupBinding) {
        // Tab 0 is reactions and tab 1 is sounds. Any other position, such as no selection, hides
        // all four panels.
        val position = binding.tabsIndicator.selectedTabPosition
        // Exactly one panel per tab is shown. For example, tab 1 with sounds off shows only the
        // sounds-disabled panel.
        binding.contentReactions.visibility = if (position == 0 && reactionsEnabled) View.VISIBLE else View.GONE
        binding.contentReactionsDisabled.visibility = if (position == 0 && !reactionsEnabled) View.VISIBLE else View.GONE
        binding.contentSounds.visibility = if (position == 1 && soundsEnabled) View.VISIBLE else View.GONE
        binding.contentSoundsDisabled.visibility = if (position == 1 && !soundsEnabled) View.VISIBLE else View.GONE
    }
}
