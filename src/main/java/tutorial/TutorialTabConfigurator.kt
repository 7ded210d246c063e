/*
 * TabLayoutMediator makes one tab per page and calls this for each; nothing is set, so every tab
 * stays empty.
 */
package tutorial

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The tutorial's tabs are plain page dots: a tab gets no text or icon of its own.
 */
class TutorialTabConfigurator : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    }
}
