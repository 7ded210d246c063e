package app.background2;

import android.view.View;

/**
 * Passes the holder's current item. Returning true consumes the long click, so no regular click
 * follows it.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final cn.l_2 longClick;
    public final jl.a_2 holder;

    public ItemLongClickListener(jl.a_2 holder, cn.l_2 longClick) {
        this.longClick = longClick;
        this.holder = holder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        cn.l_2 longClick = this.longClick;
        jl.a_2 holder = this.holder;
        longClick.invoke(holder.u());
        return true;
    }
}
