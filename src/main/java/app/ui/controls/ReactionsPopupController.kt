/*
 * Wraps the reactions popup and re-renders its tab panels whenever the emoji or sound setting
 * changes.
 */
package app.ui.controls

import android.widget.PopupWindow
import com.brilaro.student.databinding.ViewReactionsPopupBinding

class ReactionsPopupController(
    @JvmField val popup: PopupWindow,
    private val tabState: ReactionsTabContent,
    private val binding: ViewReactionsPopupBinding
) {

    /**
     * The flag is stored before the refresh, so the redraw reflects the new value at once.
     */
    fun setReactionsEnabled(enabled: Boolean) {
        tabState.reactionsEnabled = enabled
        tabState.updateTabContent(binding)
    }

    fun setSoundsEnabled(enabled: Boolean) {
        tabState.soundsEnabled = enabled
        tabState.updateTabContent(binding)
    }
}
