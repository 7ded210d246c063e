package app.chat.ui;

import android.view.View;

/**
 * kind selects which callback name is checked. Every case passes the holder's current item, and
 * case 0 passes only that item's audience.
 */
public final class AudienceClickListener implements View.OnClickListener {
    public final int kind;
    public final cn.l_2 callback;
    public final jl.a_2 holder;

    public AudienceClickListener(cn.l_2 function1, jl.a_2 delegateBindingBuilder, int i9) {
        this.kind = i9;
        this.callback = function1;
        this.holder = delegateBindingBuilder;
    }

    @Override
    public final void onClick(View view) {
        int i9 = this.kind;
        jl.a_2 delegateBindingBuilder = this.holder;
        cn.l_2 function1 = this.callback;
        switch (i9) {
            case 0:
                dn.m_2.f(function1, "$changeAudience");
                dn.m_2.f(delegateBindingBuilder, "$this_adapterDelegateViewBinding");
                function1.invoke(((AudienceChannel) delegateBindingBuilder.u()).data.audience);
                return;
            case 1:
                dn.m_2.f(function1, "$onRoomClicked");
                dn.m_2.f(delegateBindingBuilder, "$this_adapterDelegateViewBinding");
                function1.invoke(delegateBindingBuilder.u());
                return;
            default:
                dn.m_2.f(function1, "$click");
                dn.m_2.f(delegateBindingBuilder, "$this_adapterDelegateViewBinding");
                function1.invoke(delegateBindingBuilder.u());
                return;
        }
    }
}
