package app.chat.ui;

import android.view.View;
import android.view.ViewConfiguration;
import android.widget.PopupWindow;

import com.brilaro.student.screens.chat.ChatFragment;
import com.brilaro.student.screens.notes.NotesListItem;

/**
 * kind selects the action. target and extra must carry the types that case casts them to.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public MultiActionClickListener(int i9, Object object, Object object2) {
        this.kind = i9;
        this.target = object;
        this.extra = object2;
    }

    @Override
    public final void onClick(View view) {
        int i9 = this.kind;
        Object obj = this.extra;
        Object obj2 = this.target;
        switch (i9) {
            case 0:
                ChatFragment chatFragment = (ChatFragment) obj2;
                il.e_2 chatAdapter = (il.e_2) obj;
                in.g_2<Object>[] holderArr = ChatFragment.propertyDelegates;
                dn.m_2.f(chatFragment, "this$0");
                dn.m_2.f(chatAdapter, "$chatAdapter");
                View view2 = chatFragment.getBinding().hasNew;
                dn.m_2.e(view2, "hasNew");
                view2.setVisibility(8);
                // Scrolls to the last message. With an empty list this passes -1.
                chatFragment.getBinding().recycler.g0(chatAdapter.e.f.size() - 1);
                return;
            case 1:
                cn.a_2 copy = (cn.a_2) obj2;
                PopupWindow window = (PopupWindow) obj;
                dn.m_2.f(copy, "$copy");
                dn.m_2.f(window, "$window");
                // Copy runs before the popup closes.
                copy.invoke();
                window.dismiss();
                return;
            case 2:
                cn.l_2 function1 = (cn.l_2) obj2;
                jl.a_2 delegateBindingBuilder = (jl.a_2) obj;
                dn.m_2.f(function1, "$onDelete");
                dn.m_2.f(delegateBindingBuilder, "$this_adapterDelegateViewBinding");
                // The bound item must be a NoteEntry, otherwise the cast fails.
                function1.invoke(((NotesListItem.NoteEntry) delegateBindingBuilder.u()).note);
                return;
            default:
                dn.x_2 longRef = (dn.x_2) obj2;
                cn.a_2 function0 = (cn.a_2) obj;
                dn.m_2.f(longRef, "$time");
                dn.m_2.f(function0, "$click");
                // Treat two clicks within the double-tap timeout as a double tap
                if (Math.abs(longRef.a - System.currentTimeMillis()) < ViewConfiguration.getDoubleTapTimeout()) {
                    function0.invoke();
                }
                longRef.a = System.currentTimeMillis();
                return;
        }
    }
}
