/*
 * Puts the audience list into the adapter and refreshes it. When the current audience is Direct,
 * it also moves the fragment's audience pager to page 1.
 */
package app.chat.ui

import app.chat.ChatAudience
import com.brilaro.student.screens.chat.ChatFragment

class ChatListPageUpdater(
    private val adapter: ChatItemDelegateList,
    private val fragment: ChatFragment
) : (AudienceUiData) -> Unit {
    override fun invoke(data: AudienceUiData) {
        adapter.items = data.list
        adapter.refresh()
        if (data.current is ChatAudience.Direct) {
            fragment.binding.audiencePager.currentItem = 1
        }
    }
}
