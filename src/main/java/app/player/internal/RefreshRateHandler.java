/*
 * Implements three unrelated callbacks over one stored target. As a display listener it recomputes
 * frame timing on a frame-timing helper. As a dismiss handler it tells the main activity to close
 * the dialog. As a listener-set event it sends, by type, a playback error or a caption group to
 * each player listener. Which cast is valid depends on the role the instance was created for.
 */
package app.player.internal;

import android.content.DialogInterface;
import android.view.Display;

import androidx.media3.common.Player;

import com.brilaro.student.screens.main.MainActivity;

import dialogs.DismissHandler;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Log;
import navigation.MainAction;
import text.CaptionGroup;
import video.FrameTimingHelper;

public final class RefreshRateHandler implements ListenerSet.Event, FrameTimingHelper.DisplayHelper.Listener, DismissHandler {
    public final int type;
    public final Object target;

    public RefreshRateHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final void onDisplayChanged(Display display) {
        FrameTimingHelper helper = (FrameTimingHelper) this.target;
        helper.getClass();
        // For a 60 Hz display the period is 1e9 / 60 = 16666666 ns after truncation, and the
        // offset is 16666666 * 80 / 100 = 13333332 ns with integer division.
        if (display != null) {
            // Frame period in nanoseconds; the offset is 80% of it.
            helper.vsyncOffsetNs = (helper.vsyncPeriodNs = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // With no display, both values are set to the same sentinel, Long.MIN_VALUE + 1,
            // instead of a computed period.
            helper.vsyncPeriodNs = -9223372036854775807L;
            helper.vsyncOffsetNs = -9223372036854775807L;
        }
    }

    @Override
    public final void onDismissed(DialogInterface di) {
        MainActivity activity = (MainActivity) this.target;
        activity.handleAction(MainAction.CloseDialog.INSTANCE);
    }

    @Override
    public final void invoke(Object obj) {
        // Type 0 sends the playback error held in the playback info; any other type treats the
        // target as captions.
        switch (this.type) {
            case 0:
                PlaybackInfo playbackInfo = (PlaybackInfo) this.target;
                ((Player.Listener) obj).F(playbackInfo.playbackError);
                return;
            default:
                CaptionGroup captions = (CaptionGroup) this.target;
                ((Player.Listener) obj).f(captions);
                return;
        }
    }
}
