/*
 * Another kind-switched View.OnClickListener: it keeps a target and a kind number, and onClick
 * casts target per kind and runs that case's action, from unmuting and menu dismissal to opening
 * the background picker, guest sign-in and a playback button. Cases 0, 3, 5 and the default build
 * a fresh listener per click and delegate to it; the others act inline.
 */
package app.background;

import android.view.View;

import app.background2.BackgroundSelectFragment;
import app.dashboard.listeners.DashboardMenuDialog;
import app.dashboard.listeners.MenuDismissClickListener;
import app.login.async.SignInAsGuestContinuationKt;
import app.conference.ui.VideoClipClearJobKt;
import app.conference.ui.VideoClipViewHolder;
import app.ui.widgets.ZoomResetCoroutineKt;

import kotlin.jvm.functions.Function1;

import com.brilaro.student.screens.lobby.LobbyFragment;
import com.brilaro.student.screens.login.SetupFragment;
import com.brilaro.student.screens.playback.PlaybackFragment;
import com.brilaro.student.views.TouchableWebView;
import com.brilaro.students.R;

import kotlin.jvm.internal.Intrinsics;


import kotlin.reflect.KProperty;

import java.util.List;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.login.async.GuestSignInClickListener;



public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Cases 0 to 6 are explicit; every other value, negative included, goes to the default branch,
     * which passes kind on to its own listener.
     */
    public final int kind;

    public final Object target;

    public NavigationClickListener(final Object target, final int kind) {
		this.kind = kind;
		this.target = target;
	}

    @Override
    public final void onClick(final View p0) {
		final int kind = this.kind;
		final Object target = this.target;
		switch(kind) {
			case 0: {
				new UnmuteClickListener(target).onClick(p0);
				return;
			}
			case 1: {
				final Function1 function = (Function1)target;
				Intrinsics.checkNotNullParameter((Object)function, "$tmp0");
				function.invoke((Object)p0);
				return;
			}
			case 2: {
				final VideoClipViewHolder videoClipViewHolder = (VideoClipViewHolder)target;
				final int viewType = VideoClipViewHolder.VIEW_TYPE;
				Intrinsics.checkNotNullParameter((Object)videoClipViewHolder, "this$0");
				final CoroutineDispatcher dispatcher = Dispatchers.getDefault();
				// The clear job is launched on a fresh scope bound to the main dispatcher that
				// nothing here keeps or cancels.
				BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> VideoClipClearJobKt.clearVideoClip(videoClipViewHolder, continuation));
				return;
			}
			case 3: {
				new MenuDismissClickListener((DashboardMenuDialog)target).onClick(p0);
				return;
			}
			case 4: {
				final LobbyFragment lobbyFragment = (LobbyFragment)target;
				Intrinsics.checkNotNullParameter((Object)lobbyFragment, "this$0");
				final FragmentManager fragmentManager = lobbyFragment.requireActivity().getSupportFragmentManager();
				fragmentManager.getClass();
				final FragmentTransaction transaction = fragmentManager.beginTransaction();
				// add rather than replace layers the picker over the current content under the tag
				// "background"; each click adds one more instance.
				transaction.add(R.id.fragmentContainer, new BackgroundSelectFragment(), "background");
				// commit schedules the transaction; it is applied asynchronously, not before
				// onClick returns.
				transaction.commit();
				return;
			}
			case 5: {
				new GuestSignInClickListener((SetupFragment)target).onClick(p0);
				return;
			}
			case 6: {
				final PlaybackFragment playbackFragment = (PlaybackFragment)target;
				Intrinsics.checkNotNullParameter((Object)playbackFragment, "this$0");
				playbackFragment.getPlaybackViewModel().onButtonClicked();
				return;
			}
			default: {
				// kind is passed along so the delegate can choose its own variant.
				new app.conference.ui.WhiteboardZoomResetClickListener(target, kind).onClick(p0);
				return;
			}
		}
	}
}
