/*
 * Handles a button press in a chat message dialog by starting a MessageDialogCoroutine for the
 * message in the chat view model's scope, hiding the activity's system bars, and then dismissing
 * the dialog.
 */
package app.chat.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Window;

import androidx.lifecycle.ViewModelKt;

import app.chat.ChatMessage;
import app.ui.util.ViewUtils;
import com.brilaro.student.screens.chat.ChatFragment;
import com.brilaro.student.screens.chat.ChatViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ChatMessageDialogListener implements DialogInterface.OnClickListener {
    public final ChatFragment chatFragment;
    public final ChatMessage message;

    public ChatMessageDialogListener(ChatMessage chatMessage, ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
        this.message = chatMessage;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatFragment fragment = this.chatFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ChatMessage chatMessage = this.message;
        Intrinsics.checkNotNullParameter(chatMessage, "$message");
        ChatViewModel viewModel = fragment.getViewModel();
        // An explicit EmptyCoroutineContext and CoroutineStart.DEFAULT behave like the defaulted
        // launch in ChatMessageAltDialogListener; the work starts before the dialog closes and
        // keeps running after it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MessageDialogCoroutine(viewModel, chatMessage, null));
        // A detached fragment has no activity, so hiding the bars is skipped in that case.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                ViewUtils.hideSystemBars(window);
            }
        }
        // Dismissal comes last, after the coroutine has been launched and the bars hidden.
        dialogInterface.dismiss();
    }
}
