/*
 * Turns a click on an adapter-delegate row into a call of a stored Kotlin function. The kind
 * number given at construction picks what the function receives. The row's item is read from the
 * holder at click time, so the callback gets whatever item the holder is bound to when tapped, not
 * the item that was bound when the listener was created.
 */
package app.chat.ui;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AudienceClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 passes the item's audience, while 1 and every other value
     * pass the whole item unchanged.
     */
    public final int kind;
    public final Function1 callback;
    public final com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder holder;

    public AudienceClickListener(Function1 function1, com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder delegateBindingBuilder, int i9) {
        this.kind = i9;
        this.callback = function1;
        this.holder = delegateBindingBuilder;
    }

    @Override
    public final void onClick(View view) {
        int i9 = this.kind;
        com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder delegateBindingBuilder = this.holder;
        Function1 function1 = this.callback;
        switch (i9) {
            case 0:
                Intrinsics.checkNotNullParameter(function1, "$changeAudience");
                Intrinsics.checkNotNullParameter(delegateBindingBuilder, "$this_adapterDelegateViewBinding");
                // Assumes the bound item is an AudienceChannel; any other item type throws
                // ClassCastException here before the callback runs.
                function1.invoke(((AudienceChannel) delegateBindingBuilder.getItem()).getData().getAudience());
                return;
            case 1:
                Intrinsics.checkNotNullParameter(function1, "$onRoomClicked");
                Intrinsics.checkNotNullParameter(delegateBindingBuilder, "$this_adapterDelegateViewBinding");
                function1.invoke(delegateBindingBuilder.getItem());
                return;
            default:
                Intrinsics.checkNotNullParameter(function1, "$click");
                Intrinsics.checkNotNullParameter(delegateBindingBuilder, "$this_adapterDelegateViewBinding");
                function1.invoke(delegateBindingBuilder.getItem());
                return;
        }
    }
}
