/*
 * Copies a compound button's new checked state into the chat view model's switch-checked value,
 * but only while a shared boolean holder is set.
 */
package app.chat.ui;

import android.widget.CompoundButton;

import com.brilaro.student.screens.chat.ChatFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;

public final class ChatCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Shared mutable holder that is read on every callback rather than captured once. Clearing it
     * before changing the button and setting it afterwards keeps that change out of the view
     * model.
     */
    public final Ref.BooleanRef fromUser;
    public final ChatFragment chatFragment;

    public ChatCheckListener(Ref.BooleanRef booleanRef, ChatFragment chatFragment) {
        this.fromUser = booleanRef;
        this.chatFragment = chatFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        KProperty<Object>[] holderArr = ChatFragment.propertyDelegates;
        Ref.BooleanRef booleanRef = this.fromUser;
        Intrinsics.checkNotNullParameter(booleanRef, "$fromUser");
        ChatFragment chatFragment = this.chatFragment;
        Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        // Only changes made by the user are forwarded to the view model
        if (booleanRef.element) {
            chatFragment.getViewModel().getSwitchChecked().setValue(z);
        }
    }
}
