package app.chat.ui;

import android.widget.CompoundButton;

import com.brilaro.student.screens.chat.ChatFragment;

/**
 * Forwards switch toggles to the chat view model, but only while the shared flag says the change
 * came from the user, so programmatic setChecked calls are ignored.
 */
public final class ChatCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final dn.v_2 fromUser;
    public final ChatFragment chatFragment;

    /**
     * The flag holder is shared with the fragment, which flips it around its own updates; this
     * listener only reads it.
     */
    public ChatCheckListener(dn.v_2 booleanRef, ChatFragment chatFragment) {
        this.fromUser = booleanRef;
        this.chatFragment = chatFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        in.g_2<Object>[] holderArr = ChatFragment.propertyDelegates;
        dn.v_2 booleanRef = this.fromUser;
        dn.m_2.f(booleanRef, "$fromUser");
        ChatFragment chatFragment = this.chatFragment;
        dn.m_2.f(chatFragment, "this$0");
        // Only changes made by the user are forwarded to the view model
        if (booleanRef.a) {
            chatFragment.getViewModel().switchChecked.j(z);
        }
    }
}
