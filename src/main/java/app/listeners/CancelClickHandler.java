/*
 * Runs an instructor request card's cancel callback when its cancel button is tapped: the holder
 * passed in as ctx is cast back to the adapter delegate's view holder and null-checked, and then
 * the bound item's getCancel() function is invoked. The tapped view is never read.
 */
package app.listeners;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import app.conference.ui.InstructorRequestItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * An instructor request card's cancel button (SwitchClickListener's case 2; that dispatcher stays
 * out of the build): runs the request's cancel.
 */
public final class CancelClickHandler implements Function1<View, Unit> {

    /**
     * The card's view holder, held as Object; a null value fails the null check in invoke, and any
     * other type fails the cast.
     */
    public final Object ctx;

    /** The dispatcher's case number the card hands over (2). */
    public final int id;

    public CancelClickHandler(Object ctx, int id) {
        this.ctx = ctx;
        this.id = id;
    }

    @Override
    public final Unit invoke(View view) {
                com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder<?, ?> adapterAtIntDelegateViewBinding = (com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder<?, ?>) ctx;
                Intrinsics.checkNotNullParameter(adapterAtIntDelegateViewBinding, "$this_adapterDelegateViewBinding");
                // The value from u() is cast to InstructorRequestItem, so this binding must only
                // hold that item type.
                InstructorRequestItem item = (InstructorRequestItem) adapterAtIntDelegateViewBinding.getItem();
                item.getCancel().invoke();
                return Unit.INSTANCE;
    }
}
