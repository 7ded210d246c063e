/*
 * Click handler whose kind picks one of three actions. Kind 0 sends the popup window with a
 * Dramatic reaction tagged by a random UUID. Kind 1 passes an adapter holder's current item to the
 * onPlaybackSelected callback. Any other kind has the TouchableWebView in first run a script
 * selecting triangle mode and closes the popup held in second.
 */
package app.ui.controls;

import android.view.View;
import android.widget.PopupWindow;

import com.brilaro.student.views.TouchableWebView;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import reaction.Dramatic;

public final class TriangleModeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public TriangleModeClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                Function2 function2 = (Function2) first;
                PopupWindow popupWindow = (PopupWindow) second;
                Intrinsics.checkNotNullParameter(function2, "$send");
                Intrinsics.checkNotNullParameter(popupWindow, "$window");
                // A new UUID string is made on each click, so each tap sends a reaction with its
                // own id.
                function2.invoke(popupWindow, new Dramatic(java.util.UUID.randomUUID().toString()));
                return;
            case 1:
                Function1 function1 = (Function1) first;
                AdapterDelegateViewBindingViewHolder delegateBindingBuilder = (AdapterDelegateViewBindingViewHolder) second;
                Intrinsics.checkNotNullParameter(function1, "$onPlaybackSelected");
                Intrinsics.checkNotNullParameter(delegateBindingBuilder, "$this_adapterDelegateViewBinding");
                // The item is read when the click happens, not when the listener is built, so a
                // rebound holder passes its current item.
                function1.invoke(delegateBindingBuilder.getItem());
                return;
            default:
                TouchableWebView touchableWebView = (TouchableWebView) first;
                PopupWindow popupWindow2 = (PopupWindow) second;
                List<String> list = TouchableWebView.COLOR_PALETTE;
                Intrinsics.checkNotNullParameter(touchableWebView, "this$0");
                Intrinsics.checkNotNullParameter(popupWindow2, "$window");
                // The script name is passed exactly as the page defines it. The null callback
                // ignores the result, and the popup closes right after.
                touchableWebView.evaluateJavascript("window.changeModeTriagle()", null);
                popupWindow2.dismiss();
                return;
        }
    }
}
