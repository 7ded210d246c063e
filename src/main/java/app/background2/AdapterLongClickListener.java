/*
 * Passes the item of a view-binding adapter holder to a long-click callback and returns true,
 * which marks the long press as consumed. The item is read from the holder when the press happens,
 * not when the listener is built, so a rebound holder yields its current item.
 */
package app.background2;

import android.view.View;
import kotlin.jvm.functions.Function1;

public final class AdapterLongClickListener implements View.OnLongClickListener {
    public final Function1 longClick;
    public final com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder holder;

    public AdapterLongClickListener(com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder holder, Function1 longClick) {
        this.longClick = longClick;
        this.holder = holder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        Function1 longClick = this.longClick;
        com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder holder = this.holder;
        longClick.invoke(holder.getItem());
        return true;
    }
}
