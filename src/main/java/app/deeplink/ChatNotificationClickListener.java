/*
 * Keeps the holder and an untyped Function1 from construction. On a click it null-checks both,
 * casts the holder's current item to NotificationEvent, reads its message field and hands that
 * message to the function.
 */
package app.deeplink;

import android.view.View;

import app.chat.ChatMessage;
import app.chat.NotificationEvent;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * A click on a chat notification (its cancel button or its row): the notification's message goes
 * to [action]. (Branch 1 of app.conference.ui.ActionClickListener and branch 2 of
 * app.conference.ui.ConferenceClickHandler hand their clicks on to this class; those hubs also cast
 * to the conference and playback screens.)
 */
public final class ChatNotificationClickListener implements View.OnClickListener {
    public final AdapterDelegateViewBindingViewHolder adapterBinding;
    /**
     * A raw Function1 has no compile-time check on its argument type, so the function must accept
     * a ChatMessage.
     */
    public final Function1 action;

    public ChatNotificationClickListener(AdapterDelegateViewBindingViewHolder adapterBinding, Function1 action) {
        this.adapterBinding = adapterBinding;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AdapterDelegateViewBindingViewHolder adapterBinding = this.adapterBinding;
        Function1 action = this.action;
                // Calls the action only when the notification carries a message; otherwise the
                // click does nothing.
                Intrinsics.checkNotNullParameter(adapterBinding, "$this_adapterDelegateViewBinding");
                Intrinsics.checkNotNullParameter(action, "$action");
                // The item is read at click time, so a rebound holder reports its current
                // notification; an item of another type throws ClassCastException.
                ChatMessage chatMessage = ((NotificationEvent) adapterBinding.getItem()).message;
                if (chatMessage != null) {
                    // The function's return value is discarded.
                    action.invoke(chatMessage);
                    return;
                }
                return;
    }
}
