/*
 * A shared click listener whose kind number picks one of four actions. It uses two untyped slots,
 * target and extra, and each branch casts them to the types it needs. The branches delegate a chat
 * click to another listener, run a copy action and then dismiss a popup, pass a list row's note to
 * a delete callback, or detect a double tap with a shared timestamp holder.
 */
package app.chat.ui;

import android.view.View;
import android.view.ViewConfiguration;
import android.widget.PopupWindow;

import com.brilaro.student.screens.chat.ChatFragment;
import com.brilaro.student.screens.notes.NotesListItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;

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
                new chatui.HasNewClick(0, (ChatFragment) obj2, (AsyncListDifferDelegationAdapter) obj).onClick(view);
                return;
            case 1:
                Function0 copy = (Function0) obj2;
                PopupWindow window = (PopupWindow) obj;
                Intrinsics.checkNotNullParameter(copy, "$copy");
                Intrinsics.checkNotNullParameter(window, "$window");
                copy.invoke();
                // The action runs before the window closes.
                window.dismiss();
                return;
            case 2:
                Function1 function1 = (Function1) obj2;
                jl.a_2 delegateBindingBuilder = (jl.a_2) obj;
                Intrinsics.checkNotNullParameter(function1, "$onDelete");
                Intrinsics.checkNotNullParameter(delegateBindingBuilder, "$this_adapterDelegateViewBinding");
                // The value taken from the holder is cast to NoteEntry, so any other item type
                // throws here; the entry's note is what the delete callback receives.
                function1.invoke(((NotesListItem.NoteEntry) delegateBindingBuilder.u()).note);
                return;
            default:
                Ref.LongRef longRef = (Ref.LongRef) obj2;
                Function0 function0 = (Function0) obj;
                Intrinsics.checkNotNullParameter(longRef, "$time");
                Intrinsics.checkNotNullParameter(function0, "$click");
                // Treat two clicks within the double-tap timeout as a double tap
                if (Math.abs(longRef.element - System.currentTimeMillis()) < ViewConfiguration.getDoubleTapTimeout()) {
                    function0.invoke();
                }
                // The timestamp is updated on every click, so a quick third click counts as
                // another double tap against the second. Example: with a timeout of 300, clicks at
                // 1000 and 1200 fire the action, and a click at 1600 is 400 later and does not.
                longRef.element = System.currentTimeMillis();
                return;
        }
    }
}
