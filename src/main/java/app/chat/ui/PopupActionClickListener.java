/*
 * Click listener with four behaviours picked by kind. Kind 0 switches the chat audience to the
 * table shown in an adapter row, kind 1 forwards to ClassInfoMenuClickListener, and kind 2 opens a
 * dashboard room. Every other kind is forwarded to app.conference.ui.WhiteboardPenClickListener
 * with the same kind and both stored objects.
 */
package app.chat.ui;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.chat.ChatAudience;
import app.conference.ui.ClassInfoDialog;
import app.dashboard.listeners.DashboardUi;
import app.ui.util.ViewUtils;
import com.brilaro.student.screens.conference.ConferenceFragment;
import com.brilaro.student.screens.dashboard.DashboardFragment;
import com.brilaro.student.views.TouchableWebView;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PopupActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object action;
    public final Object window;

    /**
     * Mind the argument order: obj goes to window and obj2 to action, and the default branch
     * passes them on in that same order.
     */
    public PopupActionClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.window = obj;
        this.action = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Function1 function1 = (Function1) this.window;
                AdapterDelegateViewBindingViewHolder holder = (AdapterDelegateViewBindingViewHolder) this.action;
                Intrinsics.checkNotNullParameter(function1, "$changeAudience");
                Intrinsics.checkNotNullParameter(holder, "$this_adapterDelegateViewBinding");
                // A new ChatAudience.Table is built from the bound table's label text and id;
                // getItem is read twice, so both values come from whichever item is bound at click
                // time.
                function1.invoke(new ChatAudience.Table(((AudienceItem) holder.getItem()).audience.table.label.getText(),
                        ((AudienceItem) holder.getItem()).audience.table.id));
                return;
            }
            case 1: {
                // A fresh ClassInfoMenuClickListener is made per click from the stored AlertDialog
                // and ConferenceFragment.
                new app.conference.ui.ClassInfoMenuClickListener((AlertDialog) this.window, (ConferenceFragment) this.action).onClick(view);
                return;
            }
            case 2: {
                DashboardFragment dashboardFragment = (DashboardFragment) this.window;
                DashboardUi dashboardUi = (DashboardUi) this.action;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                // Only the id of the dashboard entry is used to open the room.
                String id = dashboardUi.id;
                dashboardFragment.openRoom(id);
                return;
            }
            default: {
                // Kinds 3 and above, and negatives, are passed on with the kind unchanged, so the
                // delegate decides what they mean.
                new app.conference.ui.WhiteboardPenClickListener(this.kind, this.window, this.action).onClick(view);
                return;
            }
        }
    }
}
