/*
 * Relays a compound button's checked events to a callback and passes the view holder's binding.
 * Only a change to checked reaches the callback.
 */
package app.settings2;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final AdapterDelegateViewBindingViewHolder holder;
    public final Function1 listener;

    public CheckedChangeListener(AdapterDelegateViewBindingViewHolder delegateBindingBuilder, Function1 function1) {
        this.listener = function1;
        this.holder = delegateBindingBuilder;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Function1 function1 = this.listener;
        Intrinsics.checkNotNullParameter(function1, "$listener");
        AdapterDelegateViewBindingViewHolder delegateBindingBuilder = this.holder;
        Intrinsics.checkNotNullParameter(delegateBindingBuilder, "$this_adapterDelegateViewBinding");
        // Unchecking is ignored, so the callback runs only when a button becomes checked.
        if (z) {
            // The binding is read when the event fires, so a recycled holder passes its current
            // binding.
            function1.invoke(delegateBindingBuilder.getBinding());
        }
    }
}
