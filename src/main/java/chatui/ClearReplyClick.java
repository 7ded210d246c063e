/*
 * Handles a tap on the reply banner's clear button by dropping the fragment's reply and edit
 * targets, hiding the keyboard and emptying the message field. Everything it touches comes from
 * the ChatFragment it was built with: the view model's reply and edit holders, the activity for
 * the keyboard and the view binding for the input.
 */
package chatui;

import android.view.View;
import app.ui.util.SystemBarUtils;
import com.brilaro.student.screens.chat.ChatFragment;
import com.brilaro.student.screens.chat.ChatViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * The reply banner's clear button. (Kind 0 of app.chat.ui.ScreenClickListener, which hands the
 * click on to this class.)
 */
public final class ClearReplyClick implements View.OnClickListener {
    public final ChatFragment target;
    public final int kind;

    public ClearReplyClick(ChatFragment chatFragment, int kind) {
        this.target = chatFragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
                ChatFragment chatFragment = (ChatFragment) obj;
                KProperty<Object>[] holderArr = ChatFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(chatFragment, "this$0");
                ChatViewModel viewModel = chatFragment.getViewModel();
                // Clears both reply and edit modes before emptying the input, so the next send is
                // a plain message.
                viewModel.getReplyingTo().setValue(null);
                viewModel.getEditingMessage().setValue(null);
                // requireActivity throws if the fragment is no longer attached, so this click must
                // arrive while the fragment is shown.
                SystemBarUtils.hideKeyboard(chatFragment.requireActivity(), chatFragment.getView());
                chatFragment.getBinding().messageEdit.setText("");
    }
}
