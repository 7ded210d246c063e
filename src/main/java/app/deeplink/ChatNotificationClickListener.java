package app.deeplink;

import android.view.View;

import app.chat.ChatMessage;
import app.chat.NotificationEvent;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The chat notification's cancel button. (Branch 1 of app.conference.ui.ActionClickListener, which
 * hands the click on to this class; that hub also casts to the conference and playback screens.)
 */
public final class ChatNotificationCloseClickListener implements View.OnClickListener {
    public final AdapterDelegateViewBindingViewHolder adapterBinding;
    public final Function1 close;

    public ChatNotificationCloseClickListener(AdapterDelegateViewBindingViewHolder adapterBinding, Function1 close) {
        this.adapterBinding = adapterBinding;
        this.close = close;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AdapterDelegateViewBindingViewHolder adapterBinding = this.adapterBinding;
        Function1 close = this.close;
                // Action 1: calls close only when the notification carries a message; otherwise
                // the click does nothing.
                Intrinsics.checkNotNullParameter(adapterBinding, "$this_adapterDelegateViewBinding");
                Intrinsics.checkNotNullParameter(close, "$close");
                ChatMessage chatMessage = ((NotificationEvent) adapterBinding.getItem()).message;
                if (chatMessage != null) {
                    close.invoke(chatMessage);
                    return;
                }
                return;
    }
}
