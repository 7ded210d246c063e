/*
 * Runs an instructor request card's action when its button is tapped: the stored view holder is
 * cast back, its bound InstructorRequestItem is read, and the second element of the item's action
 * pair is invoked; the tapped view itself is never read.
 */
package app.listeners;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import app.conference.ui.InstructorRequestItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * An instructor request card's action button (ActionClickListener2's case 3; that dispatcher stays
 * out of the build): runs the request's action.
 */
public final class ActionClickHandler implements Function1<View, Unit> {

    /**
     * The card's view holder, held untyped and cast back on every click; anything that is not an
     * AdapterDelegateViewBindingViewHolder fails that cast.
     */
    public final Object ctx;

    /** The dispatcher's case number the card hands over (3). */
    public final int id;

    public ActionClickHandler(Object ctx, int id) {
        this.ctx = ctx;
        this.id = id;
    }

    @Override
    public final Unit invoke(View view) {
                AdapterDelegateViewBindingViewHolder<?, ?> adapterAtIntDelegateViewBinding = (AdapterDelegateViewBindingViewHolder<?, ?>) ctx;
                Intrinsics.checkNotNullParameter(adapterAtIntDelegateViewBinding, "$this_adapterDelegateViewBinding");
                InstructorRequestItem item = (InstructorRequestItem) adapterAtIntDelegateViewBinding.getItem();
                // Only the pair's second element, a no-argument function, runs here; the first
                // element is not read.
                item.getAction().getSecond().invoke();
                return Unit.INSTANCE;
    }
}
