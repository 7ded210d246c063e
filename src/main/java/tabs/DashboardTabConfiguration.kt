/*
 * TabLayoutMediator makes one tab per pager page and calls this for each; the empty body leaves
 * every tab bare.
 */
package tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** The dashboard pager's tabs are plain page dots: no text or icon. */
class DashboardTabConfiguration : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {}
}
