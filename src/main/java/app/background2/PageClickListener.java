/*
 * Forwards a row click to a callback. Variant 0 sends the option of a PickerItem.Option, and any
 * other variant sends the index of a UiState.Page plus one, so a page at index 0 is reported as 1.
 */
package app.background2;

import android.view.View;
import app.screen.UiState;
import kotlin.jvm.functions.Function1;

public final class PageClickListener implements View.OnClickListener {
    public final int variant;
    public final Function1 action;
    public final jl.a_2 holder;

    public PageClickListener(Function1 action, jl.a_2 holder, int variant) {
        this.variant = variant;
        this.action = action;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        jl.a_2 holder = this.holder;
        Function1 action = this.action;
        // The cast happens on each click, so holder.u() must then return the type the variant
        // expects, or a ClassCastException is thrown.
        switch (variant) {
            case 0:
                action.invoke(((PickerItem.Option) holder.u()).option);
                return;
            default:
                // Pages are reported one-based
                action.invoke(((UiState.Page) holder.u()).index + 1);
                return;
        }
    }
}
