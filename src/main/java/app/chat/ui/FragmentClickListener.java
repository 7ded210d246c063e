/*
 * A single click listener class serves several screens. The kind number picks a branch, and the
 * untyped target is cast to the object that branch expects, so a mismatched pair fails with
 * ClassCastException on click. Branches toggle the conference panel, cancel the lobby's jobs and
 * reset its state, launch a coroutine in the playback fragment's lifecycle scope, or step the
 * playback slide selection back. Kind 0, and any kind not matched by a case, hand the click to
 * other listener classes.
 */
package app.chat.ui;

import android.view.View;

import com.brilaro.student.screens.chat.ChatFragment;
import com.brilaro.student.screens.conference.ConferenceFragment;
import com.brilaro.student.screens.lobby.LobbyFragment;
import com.brilaro.student.screens.lobby.LobbyState;
import com.brilaro.student.screens.lobby.LobbyViewModel;
import com.brilaro.student.screens.playback.PlaybackController;
import com.brilaro.student.screens.playback.PlaybackFragment;
import com.brilaro.student.views.TouchableWebView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import app.playback.ui.GoToQaCoroutine;
import app.ui.widgets.UndoCommandCoroutine;
import playback.MetadataTimestampEntry;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.reflect.KProperty;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.media3.common.Player;
import kotlinx.coroutines.Job;
import kotlin.ResultKt;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; the target's runtime type must match what that branch casts to.
     */
    public final int kind;
    public final Object target;

    public FragmentClickListener(Object object, int i9) {
        this.kind = i9;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        int i9 = this.kind;
        Object obj = this.target;
        switch (i9) {
            case 0:
                // Builds another listener around the same chat fragment and passes the click on to
                // it.
                new chatui.BackClick((ChatFragment) obj, 0).onClick(view);
                return;
            case 1:
                ConferenceFragment conferenceFragment = (ConferenceFragment) obj;
                KProperty<Object>[] holderArr2 = ConferenceFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(conferenceFragment, "this$0");
                MutableLiveData<Boolean> liveData = conferenceFragment.getClassRoomViewModel().panelVisible;
                Boolean current = liveData.getValue();
                // Flips the panel flag. A null value stays null rather than becoming true or
                // false, so the toggle has no effect until something else has set the flag.
                liveData.setValue(current != null ? Boolean.valueOf(!current.booleanValue()) : null);
                return;
            case 2:
                LobbyFragment lobbyFragment = (LobbyFragment) obj;
                Intrinsics.checkNotNullParameter(lobbyFragment, "this$0");
                KProperty<Object>[] holderArr3 = LobbyFragment.propertyRefs;
                LobbyViewModel lobbyViewModel = lobbyFragment.getLobbyViewModel();
                ArrayList arrayList = lobbyViewModel.jobs;
                Iterator it = arrayList.iterator();
                // Every tracked job is cancelled before the list is cleared, so no cancelled job
                // stays in the list and none keeps running once the lobby goes back to idle.
                while (it.hasNext()) {
                    ((Job) it.next()).cancel(null);
                }
                arrayList.clear();
                lobbyViewModel.state.j(LobbyState.Idle.INSTANCE);
                return;
            case 3:
                PlaybackFragment playbackFragment = (PlaybackFragment) obj;
                KProperty<Object>[] holderArr4 = PlaybackFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(playbackFragment, "this$0");
                // Launched in the fragment's lifecycle scope, so the coroutine is cancelled when
                // that lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(playbackFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GoToQaCoroutine(playbackFragment, null));
                return;
            case 4:
                PlaybackController playbackController = (PlaybackController) obj;
                Intrinsics.checkNotNullParameter(playbackController, "this$0");
                Player player = playbackController.binding.playerView.getPlayer();
                // With no player attached, the click is ignored.
                if (player != null) {
                    try {
                        long b02 = player.b0();
                        ArrayList<MetadataTimestampEntry> arrayList2 = playbackController.slides;
                        // Find the last slide that starts at or before the current position
                        ListIterator<MetadataTimestampEntry> listIterator = arrayList2.listIterator(arrayList2.size());
                        while (true) {
                            if (listIterator.hasPrevious()) {
                                if (listIterator.previous().time <= b02) {
                                    // After previous(), nextIndex() is the index of the element
                                    // just returned, which is the matching slide's position.
                                    i9 = listIterator.nextIndex();
                                    break;
                                }
                            } else {
                                i9 = -1;
                                break;
                            }
                        }
                        // When no slide starts at or before the value, the search leaves -1, which
                        // is clamped to 0 here.
                        if (i9 < 0) {
                            i9 = 0;
                        }
                        // Step back to the slide before it
                        int i10 = i9 - 1;
                        // The second clamp keeps the first slide selected when it is already
                        // current. Example: with slide times 0, 10000 and 20000, a value of 15000
                        // matches index 1, so index 0 is selected; a value of 5000 matches index 0
                        // and stays at 0.
                        if (i10 < 0) {
                            i10 = 0;
                        }
                        // An empty slide list reaches get(0) and throws; the catch below takes
                        // that and any other failure.
                        playbackController.selectSlide(arrayList2.get(i10));
                        Unit unit = Unit.INSTANCE;
                        return;
                    } catch (Throwable th) {
                        // The failure is wrapped and then dropped, so any error during the step
                        // ends the click without a visible effect.
                        ResultKt.createFailure(th);
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Any other kind goes to another listener, which receives the same kind number
                // together with the target.
                new app.conference.ui.WhiteboardUndoClickListener(obj, i9).onClick(view);
                return;
        }
    }
}
