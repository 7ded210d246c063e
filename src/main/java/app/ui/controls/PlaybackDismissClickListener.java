/*
 * Click handler with two branches chosen by kind. Kind 0 reads first as a send callback and second
 * as a popup window, and sends that window with a Party reaction. Any other kind reads first as an
 * AlertDialog and second as a PlaybackFragment, closes the dialog, shows the system bars again and
 * launches an OpenLinkCoroutine for the fragment.
 */
package app.ui.controls;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import app.playback.ui.OpenLinkCoroutine;
import app.ui.util.ViewUtils;

import com.brilaro.student.screens.playback.PlaybackFragment;


import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import reaction.Reaction;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PlaybackDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public PlaybackDismissClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Window window;
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                Function2 function2 = (Function2) first;
                PopupWindow popupWindow = (PopupWindow) second;
                Intrinsics.checkNotNullParameter(function2, "$send");
                Intrinsics.checkNotNullParameter(popupWindow, "$window");
                // Party is built with no id argument, unlike the reactions in the other listeners,
                // which each carry a fresh UUID.
                function2.invoke(popupWindow, new Reaction.EmojiReaction.Party());
                return;
            default:
                AlertDialog alertDialog = (AlertDialog) first;
                PlaybackFragment playbackFragment = (PlaybackFragment) second;
                Intrinsics.checkNotNullParameter(alertDialog, "$this_apply");
                Intrinsics.checkNotNullParameter(playbackFragment, "this$0");
                alertDialog.dismiss();
                Activity activity = playbackFragment.getActivity();
                // If the fragment has no activity or the activity has no window, the bar restore
                // is skipped and the coroutine below still starts.
                if (activity != null && (window = activity.getWindow()) != null) {
                    ViewUtils.showSystemBarsForWindow(window);
                }
                // This launch uses the lifecycle scope of the dialog dismissed above, not that of
                // the fragment as ListenerAction kind 3 does.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(alertDialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenLinkCoroutine(playbackFragment));
                return;
        }
    }
}
