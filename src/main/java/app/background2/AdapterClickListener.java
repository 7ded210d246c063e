/*
 * Forwards a list-row click to a callback with one field of the object that holder.u() returns.
 * Variant 0 passes the image of a PickerItem.Image, and any other variant passes the id of a
 * QaThreadUi. The cast happens at click time, so the holder must then hold an object of the
 * matching type.
 */
package app.background2;

import android.view.View;
import app.qa.ui.QaThreadUi;
import kotlin.jvm.functions.Function1;

public final class AdapterClickListener implements View.OnClickListener {
    public final int variant;
    public final Function1 click;
    public final jl.a_2 holder;

    public AdapterClickListener(Function1 click, jl.a_2 holder, int variant) {
        this.variant = variant;
        this.click = click;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        jl.a_2 holder = this.holder;
        Function1 click = this.click;
        switch (variant) {
            case 0:
                click.invoke(((PickerItem.Image) holder.u()).image);
                return;
            default:
                click.invoke(((QaThreadUi) holder.u()).id);
                return;
        }
    }
}
