/*
 * Renders two fixed settings rows from the screen state: a "never show tips" checkbox and a
 * virtual background entry. Clicking the checkbox asks the view model to toggle tips. The
 * background row is visible only when chroma is enabled. It opens BackgroundFragment in the
 * activity's container under the "background" tag, which SettingsBackCallback looks for on back.
 */
package app.settings2

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import app.classroom.SettingsUiState
import app.ui.util.throttledClick
import com.brilaro.student.screens.settings.SettingsFragment
import com.brilaro.students.R

class TipItemBinder(private val fragment: SettingsFragment) : Function1<SettingsUiState, Unit> {


    override fun invoke(uiState: SettingsUiState) {
        val tipsBinding = fragment.binding.showTips
        tipsBinding.title.text = fragment.getString(R.string.never_show_tips)
        tipsBinding.description.visibility = View.GONE
        tipsBinding.icon.setImageResource(R.drawable.ic_tip_control)
        // Inverted because the label says "never show", so showTips true leaves the box unchecked.
        tipsBinding.checkbox.isChecked = !uiState.showTips
        tipsBinding.checkbox.throttledClick {
            fragment.viewModel.toggleTipsVisibility()
        }

        val virtualBackground = fragment.binding.virtualBackground
        virtualBackground.root.isVisible = uiState.chromaEnabled
        virtualBackground.title.text = fragment.getString(R.string.virtual_background)
        virtualBackground.description.visibility = View.GONE
        virtualBackground.icon.setImageResource(R.drawable.ic_change_background)
        virtualBackground.checkbox.visibility = View.GONE
        virtualBackground.root.throttledClick {
            navigateToBackgroundOptions()
        }
    }

    private fun navigateToBackgroundOptions() {
        val fm = fragment.requireActivity().supportFragmentManager
        fm.commit {
            add(R.id.fragmentContainer, BackgroundFragment(), "background").addToBackStack("background")
        }
    }
}
