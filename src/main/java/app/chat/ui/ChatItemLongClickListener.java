/*
 * Turns a long press on a received chat message row into a call of a four-argument callback with
 * the pressed view and three fields of the bound item.
 */
package app.chat.ui;

import android.view.View;

import com.brilaro.student.screens.chat.MessageItem;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class ChatItemLongClickListener implements View.OnLongClickListener {
    public final AdapterDelegateViewBindingViewHolder adapterBinding;
    public final Function4 longClick;

    public ChatItemLongClickListener(Function4 function4, AdapterDelegateViewBindingViewHolder holder) {
        this.longClick = function4;
        this.adapterBinding = holder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        Function4 function4 = this.longClick;
        Intrinsics.checkNotNullParameter(function4, "$longClick");
        AdapterDelegateViewBindingViewHolder holder = this.adapterBinding;
        Intrinsics.checkNotNullParameter(holder, "$this_adapterDelegateViewBinding");
        // The view is checked as well because it becomes the callback's first argument.
        Intrinsics.checkNotNull(view);
        // getItem is read three times and each read is cast; the holder's item must be a
        // MessageItem.ReceivedMessage at press time or a ClassCastException is thrown.
        function4.invoke(view, ((MessageItem.ReceivedMessage) holder.getItem()).onCurrentTable,
                ((MessageItem.ReceivedMessage) holder.getItem()).message,
                ((MessageItem.ReceivedMessage) holder.getItem()).writeData);
        // Returning true marks the long press as consumed, so Android does not also deliver a
        // normal click when the finger lifts.
        return true;
    }
}
