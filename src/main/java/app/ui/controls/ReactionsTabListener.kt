/*
 * Keeps the popup's panels in step with the selected tab and clears the view's selected state when
 * a tab is unselected or reselected.
 */
package app.ui.controls

import com.brilaro.student.databinding.ViewReactionsPopupBinding
import com.google.android.material.tabs.TabLayout

class ReactionsTabListener(
    private val controller: ReactionsTabContent,
    private val binding: ViewReactionsPopupBinding
) : TabLayout.OnTabSelectedListener {

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.view?.isSelected = false
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        controller.updateTabContent(binding)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Unlike the unselected case, this expects a non-null tab and throws when given null.
        tab!!.view?.isSelected = false
    }
}
