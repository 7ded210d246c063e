/*
 * Click handler whose kind picks one of four actions. Kind 0 sends the popup window with a Heart
 * reaction tagged by a random UUID. Kind 1 hands off to JoinClickListener with a
 * PublicPlaybackRoomsFragment and an adapter holder. Kind 2 closes a playback dialog, shows the
 * system bars again and opens the leave-class dialog. Any other kind hands off to
 * OpenLinkClickListener with the same kind, first and second.
 */
package app.ui.controls;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.core.os.BundleKt;

import app.lobby.PublicPlaybackRoomsFragment;
import app.ui.util.ViewUtils;
import app.ui.widgets.LinkItemHolder;

import com.brilaro.student.screens.playback.PlaybackFragment;
import com.brilaro.students.R;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;


import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import reaction.Reaction;
import androidx.fragment.app.FragmentKt;

public final class PlaybackRoomMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public PlaybackRoomMenuClickListener(int kind, Object first, Object second) {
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
                function2.invoke(popupWindow, new Reaction.EmojiReaction.Heart(java.util.UUID.randomUUID().toString()));
                return;
            case 1:
                // kind is always 1 here, and that value is what JoinClickListener receives along
                // with first and second cast to the fragment and holder types.
                new app.rooms.JoinClickListener(kind, (PublicPlaybackRoomsFragment) first, (AdapterDelegateViewBindingViewHolder) second).onClick(view);
                return;
            case 2:
                AlertDialog alertDialog = (AlertDialog) first;
                PlaybackFragment playbackFragment = (PlaybackFragment) second;
                Intrinsics.checkNotNullParameter(alertDialog, "$this_apply");
                Intrinsics.checkNotNullParameter(playbackFragment, "this$0");
                alertDialog.dismiss();
                Activity activity = playbackFragment.getActivity();
                if (activity != null && (window = activity.getWindow()) != null) {
                    ViewUtils.showSystemBarsForWindow(window);
                }
                // The confirm dialog is dismissed first, so the leave-class dialog is shown in its
                // place and not on top of it.
                playbackFragment.showLeaveClassDialog();
                return;
            default:
                // kind here is anything other than 0 to 2, and it is forwarded unchanged, so
                // OpenLinkClickListener picks its own branch from it.
                new app.ui.widgets.OpenLinkClickListener(kind, first, second).onClick(view);
                return;
        }
    }
}
