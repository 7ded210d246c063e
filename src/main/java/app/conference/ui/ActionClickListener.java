/*
 * A click listener that uses an integer code to pick one of four behaviours. Code 0 closes a
 * dialog and starts a coroutine for the conference screen. Code 1 forwards to a chat notification
 * listener, code 2 copies an invite link to the clipboard, and any other code forwards to a
 * sticky-note cancel listener. Both constructor objects are stored untyped, so each code must come
 * with objects of the types its case casts to.
 */
package app.conference.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import app.chat.ChatMessage;
import app.chat.NotificationEvent;
import app.playback.ui.PlaybackHiltDialog;
import app.ui.util.ViewUtils;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import com.brilaro.student.screens.conference.ConferenceFragment;
import com.brilaro.student.screens.playback.PlaybackInfoDialog;
import com.brilaro.student.views.TouchableWebView;
import com.brilaro.student.views.StickyNoteCancelClickListener;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.reflect.KProperty;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object argument;
    public final Object target;

    /**
     * The first object becomes target and the second becomes argument. Passing them in the other
     * order makes the casts in onClick throw.
     */
    public ActionClickListener(int i, Object obj, Object obj2) {
        this.action = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        Object obj = null;
        Object obj2 = this.target;
        Object obj3 = this.argument;
        // Codes 0, 1 and 2 have their own cases. Code 3 and every other value fall through to
        // default.
        switch (i) {
            case 0:
                AppCompatDialog alertDialog = (AlertDialog) obj2;
                ConferenceFragment conferenceFragment = (ConferenceFragment) obj3;
                KProperty<Object>[] properties = ConferenceFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(alertDialog, "$this_apply");
                Intrinsics.checkNotNullParameter(conferenceFragment, "this$0");
                alertDialog.dismiss();
                Activity activity = conferenceFragment.getActivity();
                // When the fragment is detached, the activity or window may be null. The window
                // refresh is then skipped, but the coroutine below still starts.
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        ViewUtils.refreshWindow(window);
                    }
                }
                // The coroutine is launched in the dialog's lifecycle scope, not the fragment's,
                // so its lifetime follows the dialog.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(alertDialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenLinkSuspend(conferenceFragment));
                return;
            case 1:
                // A fresh listener is built on every click from the view holder and callback, and
                // the same view is passed to it.
                new app.deeplink.ChatNotificationClickListener((AdapterDelegateViewBindingViewHolder) obj2, (Function1) obj3).onClick(view);
                return;
            case 2:
                PlaybackHiltDialog playbackInfoDialog = (PlaybackInfoDialog) obj2;
                String link = (String) obj3;
                Intrinsics.checkNotNullParameter(playbackInfoDialog, "this$0");
                Intrinsics.checkNotNull(link);
                PlaybackInfoDialog.Companion companion = PlaybackInfoDialog.Companion;
                Context context = playbackInfoDialog.getContext();
                // If the dialog has no context, obj stays null, the cast yields null, and nothing
                // is copied.
                if (context != null) {
                    obj = context.getSystemService("clipboard");
                }
                ClipboardManager clipboardManager = (ClipboardManager) obj;
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Invite link", link));
                    Context toastContext = playbackInfoDialog.getContext();
                    if (toastContext != null) {
                        // The context is read a second time here. If that read is null, the link
                        // is still copied but no toast is shown.
                        Toast.makeText(toastContext, "Link copied", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                }
                return;
            default:
                // argument holds the web view and target holds the dialog, which is the order the
                // two-argument constructor stores them in.
                new StickyNoteCancelClickListener((TouchableWebView) obj3, (AlertDialog) obj2).onClick(view);
                return;
        }
    }

    /**
     * Shortcut for code 3 that fills the fields in the order the default case expects.
     */
    public ActionClickListener(TouchableWebView touchableWebView, AlertDialog alertDialog) {
        this.action = 3;
        this.argument = touchableWebView;
        this.target = alertDialog;
    }
}
