/*
 * Two click behaviours chosen by kind. Kind 0 starts a MessagePopupCoroutine for a chat message in
 * the view model's scope and closes the popup. Any other kind toggles a participant's microphone
 * by calling an enable or a disable callback, depending on the participant's media state.
 */
package app.chat.ui;

import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelKt;

import app.chat.ChatMessage;
import app.members.UiParticipant;
import app.members.UserMediaInfo;
import com.brilaro.student.screens.chat.ChatViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

public final class ParticipantClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * The three generic slots mean different things per kind: view model, message and popup for
     * kind 0; participant, enable callback and disable callback otherwise.
     */
    public final Object window;
    public final Object extra;

    public ParticipantClickListener(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.target = obj;
        this.window = obj2;
        this.extra = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ChatViewModel chatViewModel = (ChatViewModel) this.target;
                ChatMessage chatMessage = (ChatMessage) this.window;
                PopupWindow popupWindow = (PopupWindow) this.extra;
                Intrinsics.checkNotNullParameter(chatViewModel, "$vm");
                Intrinsics.checkNotNullParameter(chatMessage, "$message");
                Intrinsics.checkNotNullParameter(popupWindow, "$window");
                // viewModelScope keeps the work alive after the popup closes; mask 3 leaves
                // context and start at their defaults.
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(chatViewModel), null, null, new MessagePopupCoroutine(chatViewModel, chatMessage, null), 3, null);
                // The popup is dismissed right after the launch, without waiting for the coroutine
                // to finish.
                popupWindow.dismiss();
                return;
            }
            default: {
                UiParticipant participant = (UiParticipant) this.target;
                Function1 onEnable = (Function1) this.window;
                Function1 onDisable = (Function1) this.extra;
                Intrinsics.checkNotNullParameter(participant, "$participant");
                UserMediaInfo mediaInfo = participant.mediaInfo;
                boolean micEnabled = mediaInfo.micEnabled;
                boolean micAllowed = mediaInfo.micAllowed;
                // Enable only when the mic is off but allowed: micEnabled=false and
                // micAllowed=true calls onEnable, and with micAllowed=false neither callback runs.
                if (!micEnabled && micAllowed) {
                    onEnable.invoke(participant);
                }
                // This test reads micEnabled from mediaInfo again rather than the local copy; with
                // micEnabled=true and micAllowed=true only onDisable runs.
                if (mediaInfo.micEnabled && micAllowed) {
                    onDisable.invoke(participant);
                }
                return;
            }
        }
    }
}
