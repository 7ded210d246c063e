/*
 * Opens the playback info dialog as a child of the playback fragment on click. The dialog gets one
 * bundled argument built from the host name and mode of the invite UI and the link of the invite
 * links.
 */
package app.playback.ui;

import android.view.View;

import androidx.core.os.BundleKt;

import app.playback2.PlaybackInviteLinks;
import com.brilaro.student.screens.playback.PlaybackFragment;
import com.brilaro.student.screens.playback.PlaybackInfoDialog;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import playback.PlaybackInviteUi;

public final class InfoClickListener implements View.OnClickListener {
    public final PlaybackInviteUi links;
    public final PlaybackInviteLinks header;
    public final PlaybackFragment fragment;

    public InfoClickListener(final PlaybackInviteUi links, final PlaybackInviteLinks header, final PlaybackFragment fragment) {
        this.links = links;
        this.header = header;
        this.fragment = fragment;

    }
    @Override
    public final void onClick(View view) {
        PlaybackFragment this$0;
        Pair[] pairs = new Pair[1];
        this$0 = fragment;

        Intrinsics.checkNotNullParameter(links, "$links");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The first argument is fixed at true; the other three are read from the getters at click
        // time, so they reflect those objects' values at that moment.
        PlaybackInfoArgs info_args = new PlaybackInfoArgs(true, links.getHostName(), header.getLink(), links.getMode());
        PlaybackInfoDialog.Companion.getClass();
        PlaybackInfoDialog playback_info_dialog = new PlaybackInfoDialog();
        // Stored under the key arg, which the dialog has to read back under the same key.
        pairs[0] = new Pair<>("arg", info_args);
        playback_info_dialog.setArguments(BundleKt.bundleOf(pairs));
        // Using the child fragment manager ties the dialog to this fragment; the tag info
        // identifies it in that manager.
        playback_info_dialog.show(this$0.getChildFragmentManager(), "info");
    }
}
