package app.chat.ui;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.brilaro.student.screens.chat.ChatFragment;
import com.brilaro.student.screens.chat.ChatSidebarState;
import com.brilaro.students.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Names each chat sidebar tab after the kind of state at its position.
 */
public final class ChatTabConfigurator implements com.google.android.material.tabs.d_2.b_2 {
    public final AudienceModeAdapter audienceAdapter;
    public final ChatFragment chatFragment;

    public ChatTabConfigurator(AudienceModeAdapter audienceModeAdapter, ChatFragment chatFragment) {
        this.audienceAdapter = audienceModeAdapter;
        this.chatFragment = chatFragment;
    }

    @Override
    public final void b(TabLayout.f_2 tab, int i9) {
        KProperty<Object>[] holderArr = ChatFragment.propertyDelegates;
        il.a_2 adapter = this.audienceAdapter;
        Intrinsics.checkNotNullParameter(adapter, "$audienceModeAdapter");
        Fragment fragment = this.chatFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        List items = (List) adapter.e;
        // With no item list, the title falls back to topics.
        ChatSidebarState chatSidebarState = items != null ? (ChatSidebarState) items.get(i9) : null;
        // Any state that is neither channels nor participants is titled topics.
        String title = chatSidebarState instanceof ChatSidebarState.ChannelsState ? fragment.v(R.string.channels) : chatSidebarState instanceof ChatSidebarState.ParticipantsState ? fragment.v(R.string.participants) : fragment.v(R.string.topics);
        if (TextUtils.isEmpty(tab.c) && !TextUtils.isEmpty(title)) {
            tab.h.setContentDescription(title);
        }
        tab.b = title;
        TabLayout.h_2 tabView = tab.h;
        if (tabView != null) {
            tabView.e();
        }
    }
}
