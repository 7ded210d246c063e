/*
 * Supplies each tab's title to a TabLayoutMediator, reading the sidebar state at the same position
 * in the audience adapter's item list.
 */
package app.chat.ui;

import androidx.fragment.app.Fragment;

import com.brilaro.student.screens.chat.ChatFragment;
import com.brilaro.student.screens.chat.ChatSidebarState;
import com.brilaro.students.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter;

public final class ChatTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final AudienceModeAdapter audienceAdapter;
    public final ChatFragment chatFragment;

    public ChatTabConfigurator(AudienceModeAdapter audienceModeAdapter, ChatFragment chatFragment) {
        this.audienceAdapter = audienceModeAdapter;
        this.chatFragment = chatFragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i9) {
        KProperty<Object>[] holderArr = ChatFragment.propertyDelegates;
        AbsDelegationAdapter adapter = this.audienceAdapter;
        Intrinsics.checkNotNullParameter(adapter, "$audienceModeAdapter");
        Fragment fragment = this.chatFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        List items = (List) adapter.getItems();
        // The tab position is used directly as a list index, so the adapter must hold at least as
        // many items as there are tabs, or get throws. A null list gives a null state.
        ChatSidebarState chatSidebarState = items != null ? (ChatSidebarState) items.get(i9) : null;
        // Channels and Participants get their own strings; every other state, including a null
        // one, falls through to the topics title. For example, position 1 holding Participants
        // shows the participants string.
        String title = chatSidebarState instanceof ChatSidebarState.Channels ? fragment.getString(R.string.channels) : chatSidebarState instanceof ChatSidebarState.Participants ? fragment.getString(R.string.participants) : fragment.getString(R.string.topics);
        tab.setText(title);
    }
}
