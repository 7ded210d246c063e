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

/**
 * Like FragmentClickListener: kind selects the action and target must match its expected type.
 */
public final class ScreenClickListener implements View.OnClickListener {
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
                ConferenceFragment conferenceFragment = (ConferenceFragment) obj;
                KProperty<Object>[] conferenceProperties = ConferenceFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(conferenceFragment, "this$0");
                ReactionsController uiReactionDisplayer = conferenceFragment.getUiReactionDisplayer();
                ReactionsPopupController reactionsPopupController = uiReactionDisplayer.popup;
                // Toggle the reactions popup: open it when closed, otherwise dismiss it
                if (reactionsPopupController == null) {
                    AppCompatImageView appCompatImageView = uiReactionDisplayer.reactionsButton;
                    appCompatImageView.setImageTintList(appCompatImageView.getContext().getResources().getColorStateList(R.color.primary, appCompatImageView.getContext() != null ? appCompatImageView.getContext().getTheme() : null));
                    appCompatImageView.setSelected(true);
                    View view2 = uiReactionDisplayer.overlay;
                    view2.setVisibility(0);
                    Context context = appCompatImageView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "<get-context>(...)");
                    // Unset enable flags default to true, so reactions and sounds are shown until
                    // disabled.
                    Boolean reactions = uiReactionDisplayer.reactionsEnabled.d();
                    if (reactions == null) {
                        reactions = Boolean.TRUE;
                    }
                    boolean booleanValue = reactions.booleanValue();
                    Boolean sounds = uiReactionDisplayer.soundsEnabled.d();
                    if (sounds == null) {
                        sounds = Boolean.TRUE;
                    }
                    boolean booleanValue2 = sounds.booleanValue();
                    PopupSelectionHandler popupSelectionHandler = new PopupSelectionHandler(2, uiReactionDisplayer, ReactionsController.class, "sendReaction", "sendReaction(Landroid/widget/PopupWindow;Lcom/brilaro/features/reactions/entities/Reaction;)V", 0);
                    ReactionsTabContent reactionsTabContent = uiReactionDisplayer.tabContent;
                    reactionsTabContent.getClass();
                    TabLayout tabLayout = uiReactionDisplayer.tabLayout;
                    Intrinsics.checkNotNullParameter(tabLayout, "view");
                    reactionsTabContent.soundsEnabled = booleanValue2;
                    reactionsTabContent.reactionsEnabled = booleanValue;
                    LayoutInflater from = LayoutInflater.from(context);
                    Resources resources = context.getResources();
                    ViewReactionsPopupBinding inflate = ViewReactionsPopupBinding.inflate(from);
                    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                    PopupWindow popupWindow = new PopupWindow(inflate.root, resources.getDimensionPixelSize(R.dimen.reactions_window_width), resources.getDimensionPixelSize(R.dimen.reactions_window_height));
                    // The window is registered with the tracker before it is shown, so the tracker
                    // can reach every popup it opened.
                    reactionsTabContent.windowTracker.windows.add(popupWindow);
                    popupWindow.setOverlapAnchor(true);
                    // Negative y offset lifts the popup over the tab layout; 8388661 is the
                    // gravity for the top-end corner.
                    popupWindow.showAsDropDown(tabLayout, 0, -resources.getDimensionPixelSize(R.dimen.popup_margin_top), 8388661);
                    // The tab listener is attached before tabs are added, so it also sees the
                    // first tab being selected.
                    inflate.tabs.a(new ReactionsTabListener(reactionsTabContent, inflate));
                    TabLayout tabLayout2 = inflate.tabs;
                    TabLayout.f_2 reactionsTab = tabLayout2.i();
                    View reactionsTabParent = reactionsTab.g;
                    if (reactionsTabParent == null) {
                        // A freshly created tab must already belong to its TabLayout, because the
                        // title is read from that parent's resources.
                        throw new IllegalArgumentException("Tab not attached to a TabLayout");
                    }
                    CharSequence text = reactionsTabParent.getResources().getText(R.string.tab_reactions);
                    // The title becomes the content description only when none is set, so an
                    // explicit description is kept.
                    if (TextUtils.isEmpty(reactionsTab.c) && !TextUtils.isEmpty(text)) {
                        reactionsTab.h.setContentDescription(text);
                    }
                    reactionsTab.b = text;
                    TabLayout.h_2 tabView = reactionsTab.h;
                    if (tabView != null) {
                        tabView.e();
                    }
                    ArrayList<TabLayout.f_2> arrayList = tabLayout2.b;
                    // The first tab added to an empty layout is selected; the sounds tab is added
                    // unselected since the list is no longer empty.
                    tabLayout2.b(reactionsTab, arrayList.isEmpty());
                    TabLayout.f_2 soundsTab = tabLayout2.i();
                    View soundsTabParent = soundsTab.g;
                    if (soundsTabParent == null) {
                        throw new IllegalArgumentException("Tab not attached to a TabLayout");
                    }
                    CharSequence text2 = soundsTabParent.getResources().getText(R.string.tab_sounds);
                    if (TextUtils.isEmpty(soundsTab.c) && !TextUtils.isEmpty(text2)) {
                        soundsTab.h.setContentDescription(text2);
                    }
                    soundsTab.b = text2;
                    TabLayout.h_2 tabView2 = soundsTab.h;
                    if (tabView2 != null) {
                        tabView2.e();
                    }
                    tabLayout2.b(soundsTab, arrayList.isEmpty());
                    // Forces the reactions tab as the initial selection.
                    tabLayout2.k(reactionsTab, true);
                    TextView textView = inflate.reactionLike;
                    Intrinsics.checkNotNullExpressionValue(textView, "reactionLike");
                    ViewUtils.setOnClick(textView, new LikeClickListener(0, popupSelectionHandler, popupWindow));
                    TextView textView2 = inflate.reactionDisLike;
                    Intrinsics.checkNotNullExpressionValue(textView2, "reactionDisLike");
                    ViewUtils.setOnClick(textView2, new ListenerAction(0, popupSelectionHandler, popupWindow));
                    TextView textView3 = inflate.reactionHeart;
                    Intrinsics.checkNotNullExpressionValue(textView3, "reactionHeart");
                    ViewUtils.setOnClick(textView3, new HeartClickListener(0, popupSelectionHandler, popupWindow));
                    TextView textView4 = inflate.reactionParty;
                    Intrinsics.checkNotNullExpressionValue(textView4, "reactionParty");
                    ViewUtils.setOnClick(textView4, new PartyClickListener(0, popupSelectionHandler, popupWindow));
                    TextView textView5 = inflate.reactionLaugh;
                    Intrinsics.checkNotNullExpressionValue(textView5, "reactionLaugh");
                    ViewUtils.setOnClick(textView5, new LaughClickListener(0, popupSelectionHandler, popupWindow));
                    Intrinsics.checkNotNullExpressionValue(UUID.randomUUID().toString(), "toString(...)");
                    TextView textView6 = inflate.reactionApplause;
                    // These four buttons get their emoji text here rather than from the layout.
                    // Each one is paired with a throwaway random UUID.
                    textView6.setText("👏");
                    ViewUtils.setOnClick(textView6, new ApplauseClickListener(popupSelectionHandler, popupWindow, 0));
                    Intrinsics.checkNotNullExpressionValue(UUID.randomUUID().toString(), "toString(...)");
                    TextView textView7 = inflate.reactionCricket;
                    textView7.setText("🦗");
                    ViewUtils.setOnClick(textView7, new CricketClickListener(popupSelectionHandler, popupWindow, 0));
                    Intrinsics.checkNotNullExpressionValue(UUID.randomUUID().toString(), "toString(...)");
                    TextView textView8 = inflate.reactionBands;
                    textView8.setText("😱");
                    ViewUtils.setOnClick(textView8, new BandsClickListener(0, popupSelectionHandler, popupWindow));
                    Intrinsics.checkNotNullExpressionValue(UUID.randomUUID().toString(), "toString(...)");
                    TextView textView9 = inflate.reactionTrumpet;
                    textView9.setText("🎺");
                    ViewUtils.setOnClick(textView9, new TrumpetClickListener(popupSelectionHandler, popupWindow, 0));
                    reactionsTabContent.bind(inflate);
                    ReactionsPopupController reactionsPopupController2 = new ReactionsPopupController(popupWindow, reactionsTabContent, inflate);
                    // The dismiss listener lets outside dismissals clean up too, not just the
                    // toggle branch below.
                    popupWindow.setOnDismissListener(new ReactionsDismissListener(uiReactionDisplayer));
                    uiReactionDisplayer.popup = reactionsPopupController2;
                    // A click on the overlay behind the popup is routed back to the controller.
                    ViewUtils.setOnClick(view2, new ClickHandler(uiReactionDisplayer, 3));
                    return;
                }
                // Closing path: the field is cleared after dismiss so the next click opens a fresh
                // popup.
                reactionsPopupController.window.dismiss();
                uiReactionDisplayer.popup = null;
                return;
            case 2:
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
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(playbackFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GoToNotesJob(playbackFragment, null));
                return;
            case 5:
                PlaybackController playbackController = (PlaybackController) obj;
                Intrinsics.checkNotNullParameter(playbackController, "this$0");
                FragmentPlaybackVideoBinding fragmentPlaybackVideoBinding = playbackController.binding;
                Player player = fragmentPlaybackVideoBinding.playerView.getPlayer();
                Integer playbackState = null;
                if (player != null) {
                    playbackState = player.getPlaybackState();
                }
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
                // The new state is reported after play is requested.
                playbackController.reportState();
                return;
            default:
                TutorialFragment tutorialFragment = (TutorialFragment) obj;
                KProperty<Object>[] holderArr4 = TutorialFragment.propertyReferences;
                Intrinsics.checkNotNullParameter(tutorialFragment, "this$0");
                MainViewModel mainViewModel = (MainViewModel) tutorialFragment.viewModel.getValue();
                TutorialDoneCallback callback = new TutorialDoneCallback(tutorialFragment);
                // Runs in the main view model's scope, so completion still goes through if the
                // tutorial fragment is destroyed.
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TutorialCompletedCoroutine(mainViewModel, callback, null));
                return;
        }
    }
}
