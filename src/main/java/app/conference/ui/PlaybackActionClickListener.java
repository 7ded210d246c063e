/*
 * A click listener for playback screens with two actions, chosen by id. Id 0 toggles a
 * participant's video: it reads the participant's media info and calls the enable or disable
 * callback, depending on whether video is on and whether changing it is allowed. Any other id
 * turns the current recordings state into option items and opens an OptionsFragment over the
 * fragment container, with a back stack entry. target, argument and extra are cast per branch, so
 * each id expects its own trio of types.
 */
package app.conference.ui;

import android.view.View;

import com.brilaro.student.screens.playback.OptionsFragment;
import com.brilaro.student.screens.playback.PlaybackControlsView;
import com.brilaro.students.R;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.functions.Function1;
import api.rsp.HistoryPlayback;
import app.members.UiParticipant;
import app.members.UserMediaInfo;
import app.playback.ui.OptionItem;
import app.playback.ui.PlaybackRecordingsListUi;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import kotlin.collections.CollectionsKt;

public final class PlaybackActionClickListener implements View.OnClickListener {
    /**
     * 0 is the video toggle; any other value is the recordings picker.
     */
    public final int id;
    public final Object target;
    public final Object argument;
    /**
     * The third value of each branch: the disable callback for id 0, and the FragmentManager
     * otherwise.
     */
    public final Object extra;

    public PlaybackActionClickListener(int id, Object target, Object argument, Object extra) {
        this.id = id;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        Object extra = this.extra;
        Object argument = this.argument;
        Object target = this.target;
        switch (id) {
            case 0:
                UiParticipant uiParticipant = (UiParticipant) target;
                Function1 enableVideo = (Function1) argument;
                Function1 disableVideo = (Function1) extra;
                Intrinsics.checkNotNullParameter(enableVideo, "$enableVideo");
                Intrinsics.checkNotNullParameter(disableVideo, "$disableVideo");
                // A null participant makes the click do nothing; the callbacks are still
                // null-checked first.
                if (uiParticipant != null) {
                    UserMediaInfo userMediaInfo = uiParticipant.getMediaInfo();
                    boolean video = userMediaInfo.getVideo();
                    boolean canEnable = userMediaInfo.getCanEnable();
                    // canEnable false blocks both directions. For example, video=false with
                    // canEnable=true calls enableVideo, and video=true with canEnable=true calls
                    // disableVideo.
                    if (!video && canEnable) {
                        enableVideo.invoke(uiParticipant);
                    }
                    // getVideo is queried again here instead of reusing the saved video flag.
                    if (userMediaInfo.getVideo() && canEnable) {
                        disableVideo.invoke(uiParticipant);
                        return;
                    }
                    return;
                }
                return;
            default:
                PlaybackControlsView playbackControlsView = (PlaybackControlsView) target;
                PlaybackRecordingsListUi playbackRecordingsListUi = (PlaybackRecordingsListUi) argument;
                FragmentManager fragmentManager = (FragmentManager) extra;
                int defaultFlags = PlaybackControlsView.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(playbackControlsView, "this$0");
                Intrinsics.checkNotNullParameter(playbackRecordingsListUi, "$state");
                Intrinsics.checkNotNullParameter(fragmentManager, "$fragmentManager");
                OptionsFragment.Companion factory = OptionsFragment.Companion;
                String string = playbackControlsView.getResources().getString(R.string.playing_recording);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Iterable iterable = (Iterable) playbackRecordingsListUi.getList();
                // Sizes the list to the recordings count, or to 10 when the Iterable is not a
                // Collection.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Object item : iterable) {
                    HistoryPlayback historyPlayback = (HistoryPlayback) item;
                    String str = historyPlayback.getRecordingName();
                    // A missing recording name becomes an empty label rather than null.
                    if (str == null) {
                        str = "";
                    }
                    DateTime dateTime = historyPlayback.getStartedAt();
                    // The start time is printed with the Joda pattern "YYYY-MM-dd"; a missing
                    // start time leaves the date label null.
                    arrayList.add(new OptionItem(historyPlayback, str, dateTime != null ? DateTimeFormat.forPattern("YYYY-MM-dd").print(dateTime) : null));
                }
                // Calling getClass here only throws if factory is null; it has no other effect.
                factory.getClass();
                OptionsFragment newInstance = factory.newInstance(string, arrayList);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // add, not replace, so the options fragment sits on top of whatever
                // fragmentContainer already holds, under the tag "options".
                transaction.add(R.id.fragmentContainer, newInstance, "options");
                // The back stack entry lets Back pop the options fragment and reveal the screen
                // underneath.
                transaction.addToBackStack("options");
                // commit runs the transaction asynchronously. It throws IllegalStateException if
                // called after the activity has saved its state.
                transaction.commit();
                return;
        }
    }
}
