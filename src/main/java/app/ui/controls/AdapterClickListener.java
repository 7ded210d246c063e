/*
 * Click handler serving two call sites, with kind choosing which branch runs and fixing the types
 * first and second must hold. Kind 0 reads first as a two-argument send callback and second as a
 * popup window, and sends that window with a new SadTrombone reaction. Any other kind reads first
 * as a one-argument listener and second as an adapter view holder, and passes the holder's current
 * item to it.
 */
package app.ui.controls;

import android.view.View;
import android.widget.PopupWindow;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import reaction.SadTrombone;

public final class AdapterClickListener implements View.OnClickListener {
    public final int kind;
    public final Function first;
    public final Object second;

    public AdapterClickListener(Function first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object second = this.second;
        Function first = this.first;
        switch (kind) {
            case 0:
                Function2 function2 = (Function2) first;
                PopupWindow popupWindow = (PopupWindow) second;
                // A wrong type in first or second fails at the cast above with ClassCastException,
                // and these checks throw if a captured value is null.
                Intrinsics.checkNotNullParameter(function2, "$send");
                Intrinsics.checkNotNullParameter(popupWindow, "$window");
                // A new random UUID string is made on each click, so two taps send two reactions
                // with different ids.
                function2.invoke(popupWindow, new SadTrombone(java.util.UUID.randomUUID().toString()));
                return;
            default:
                Function1 function1 = (Function1) first;
                AdapterDelegateViewBindingViewHolder delegateBindingBuilder = (AdapterDelegateViewBindingViewHolder) second;
                Intrinsics.checkNotNullParameter(function1, "$listener");
                Intrinsics.checkNotNullParameter(delegateBindingBuilder, "$this_adapterDelegateViewBinding");
                function1.invoke(delegateBindingBuilder.getItem());
                return;
        }
    }
}
