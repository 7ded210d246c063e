package app.deeplink;

import android.view.View;

import app.chat.ChatMessage;
import app.chat.NotificationEvent;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * A tap on the chat notification's row. (Branch 2 of app.conference.ui.ConferenceClickHandler,
 * which hands the click on to this class; that hub also casts to the conference screen's views.)
 */
public final class ChatNotificationOpenClickListener implements View.OnClickListener {
    public final AdapterDelegateViewBindingViewHolder delegateBindingBuilder;
    public final Function1 open;

    public ChatNotificationOpenClickListener(AdapterDelegateViewBindingViewHolder delegateBindingBuilder, Function1 open) {
        this.delegateBindingBuilder = delegateBindingBuilder;
        this.open = open;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AdapterDelegateViewBindingViewHolder delegateBindingBuilder = this.delegateBindingBuilder;
        Function1 open = this.open;
                Intrinsics.checkNotNullParameter(delegateBindingBuilder, "$this_adapterDelegateViewBinding");
                Intrinsics.checkNotNullParameter(open, "$open");
                // The item is cast to NotificationEvent; a message-less notification does nothing
                // on click.
                ChatMessage chatMessage = ((NotificationEvent) delegateBindingBuilder.getItem()).message;
                if (chatMessage != null) {
                    open.invoke(chatMessage);
                    return;
                }
                return;
    }
}
