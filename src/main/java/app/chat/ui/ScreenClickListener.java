/*
 * A single click listener shared by several screens picks its action from the kind number and
 * casts the untyped target to the type that branch expects. Some kinds delegate to other
 * listeners. Others refresh the lobby, launch a notes coroutine in the playback fragment's
 * lifecycle scope, resume playback, or mark the tutorial complete through the main view model. A
 * kind paired with the wrong target type fails with ClassCastException when clicked.
 */
package app.chat.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.ui.PlayerView;

import com.brilaro.student.databinding.FragmentPlaybackVideoBinding;
import com.brilaro.student.databinding.ViewReactionsPopupBinding;
import com.brilaro.student.screens.chat.ChatFragment;
import com.brilaro.student.screens.chat.ChatViewModel;
import com.brilaro.student.screens.conference.ConferenceFragment;
import com.brilaro.student.screens.lobby.LobbyFragment;
import com.brilaro.student.screens.main.MainViewModel;
import com.brilaro.student.screens.playback.PlaybackController;
import com.brilaro.student.screens.playback.PlaybackFragment;
import com.brilaro.student.screens.tutorial.TutorialFragment;
import com.brilaro.students.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.UUID;

import app.background.ClickHandler;
import app.conference.ui.PdfPageViewHolder;
import app.deeplink.TutorialCompletedCoroutine;
import app.playback.ui.GoToNotesJob;
import app.tutorial.TutorialDoneCallback;
import app.ui.controls.LikeClickListener;
import app.ui.controls.ListenerAction;
import app.ui.controls.HeartClickListener;
import app.ui.controls.PartyClickListener;
import app.ui.controls.LaughClickListener;
import app.ui.controls.ApplauseClickListener;
import app.ui.controls.CricketClickListener;
import app.ui.controls.BandsClickListener;
import app.ui.controls.TrumpetClickListener;
import app.ui.controls.PopupSelectionHandler;
import app.ui.controls.ReactionsButtonClickListener;
import app.ui.controls.ReactionsController;
import app.ui.controls.ReactionsDismissListener;
import app.ui.controls.ReactionsPopupController;
import app.ui.controls.ReactionsTabContent;
import app.ui.controls.ReactionsTabListener;
import app.ui.util.SystemBarUtils;
import app.ui.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.reflect.KProperty;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.media3.common.Player;

public final class ScreenClickListener implements View.OnClickListener {
    /**
     * Selects the branch; any value without its own case, including negatives, reaches the
     * tutorial branch.
     */
    public final int kind;
    public final Object target;

    public ScreenClickListener(Object object, int i9) {
        this.kind = i9;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        int i9 = this.kind;
        Object obj = this.target;
        switch (i9) {
            case 0:
                new chatui.ClearReplyClick((ChatFragment) obj, 0).onClick(view);
                return;
            case 1:
                new ReactionsButtonClickListener((ConferenceFragment) obj).onClick(view);
                return;
            case 2:
                // The fixed 2 is the kind within that other listener's own numbering.
                new app.conference.ui.PdfEnableSharingClickListener(obj, 2).onClick(view);
                return;
            case 3:
                LobbyFragment lobbyFragment = (LobbyFragment) obj;
                Intrinsics.checkNotNullParameter(lobbyFragment, "this$0");
                KProperty<Object>[] holderArr2 = LobbyFragment.propertyRefs;
                lobbyFragment.getLobbyViewModel().refresh();
                return;
            case 4:
                PlaybackFragment playbackFragment = (PlaybackFragment) obj;
                KProperty<Object>[] holderArr3 = PlaybackFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(playbackFragment, "this$0");
                // Launched in the fragment's lifecycle scope, so the coroutine is cancelled when
                // that lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(playbackFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GoToNotesJob(playbackFragment, null));
                return;
            case 5:
                PlaybackController playbackController = (PlaybackController) obj;
                Intrinsics.checkNotNullParameter(playbackController, "this$0");
                FragmentPlaybackVideoBinding fragmentPlaybackVideoBinding = playbackController.binding;
                Player player = fragmentPlaybackVideoBinding.playerView.getPlayer();
                // Stays null when no player is attached, and the prepare step below is then
                // skipped.
                Integer playbackState = null;
                if (player != null) {
                    playbackState = player.getPlaybackState();
                }
                // The value 1 compared below is media3's Player.STATE_IDLE; every other state
                // skips prepare and goes straight to play.
                PlayerView playerView = fragmentPlaybackVideoBinding.playerView;
                // An idle player has to be prepared again before it can play
                if (playbackState != null && playbackState.intValue() == 1) {
                    Player player2 = playerView.getPlayer();
                    if (player2 != null) {
                        player2.prepare();
                    }
                }
                Player player3 = playerView.getPlayer();
                if (player3 != null) {
                    player3.play();
                }
                // Reported after play is requested, even when no player was attached.
                playbackController.reportState();
                return;
            default:
                TutorialFragment tutorialFragment = (TutorialFragment) obj;
                KProperty<Object>[] holderArr4 = TutorialFragment.propertyReferences;
                Intrinsics.checkNotNullParameter(tutorialFragment, "this$0");
                MainViewModel mainViewModel = (MainViewModel) tutorialFragment.viewModel.getValue();
                TutorialDoneCallback callback = new TutorialDoneCallback(tutorialFragment);
                // Launched in the view model's scope rather than the fragment's, so it is
                // cancelled only when the view model is cleared; the callback carries the fragment
                // so completion can reach it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TutorialCompletedCoroutine(mainViewModel, callback, null));
                return;
        }
    }
}
