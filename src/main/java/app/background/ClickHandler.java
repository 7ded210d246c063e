/*
 * One View.OnClickListener serves many screens: the constructor stores a target object and a kind
 * number, and onClick switches on kind, casts target to the type that branch expects and runs that
 * screen's click action. Some branches hand off to a dedicated listener built per click, others
 * launch a coroutine in the target's view-model scope or navigate. A kind paired with a target of
 * the wrong type fails with ClassCastException only when the click happens.
 */
package app.background;

import android.view.View;
import android.widget.ImageView;


import app.background2.BackgroundSelectFragment;
import app.lobby.PlaybackToggleAction;
import app.login.async.AcceptTermsContinuationKt;
import app.login.async.VerifyContinuationKt;
import app.login.async.VerifyClickListener;
import app.playback.ui.InviteOnlyToggleCoroutine;
import app.ui.controls.ReactionsController;
import app.ui.controls.ReactionsPopupController;
import app.ui.util.SystemBarUtils;

import kotlin.jvm.functions.Function1;

import com.brilaro.student.databinding.BackgroundWindowBinding;
import com.brilaro.student.screens.lobby.LobbyFragment;
import com.brilaro.student.screens.login.SetupFragment;
import com.brilaro.student.screens.login.SetupViewModel;
import com.brilaro.student.screens.login.TermsFragment;
import com.brilaro.student.screens.playback.PlaybackInfoDialog;
import com.brilaro.student.screens.playback.PlaybackInfoViewModel;
import com.brilaro.student.screens.qa.QAFragment;
import com.brilaro.students.R;
import com.google.android.material.datepicker.r_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;


import kotlin.reflect.KProperty;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 9 each have their own case and any other value
     * falls to the default branch.
     */
    public final int kind;

    /**
     * Object the chosen branch casts and acts on; its type must match kind.
     */
    public final Object target;

    public ClickHandler(final Object target, final int kind) {
		this.kind = kind;
		this.target = target;
	}

    @Override
    public final void onClick(final View p0) {
		final int kind = this.kind;
		final Object target = this.target;
		switch(kind) {
			case 0: {
				new CollapseClickListener(target).onClick(p0);
				return;
			}
			case 1: {
				final BackgroundSelectFragment backgroundSelectFragment = (BackgroundSelectFragment)target;
				Intrinsics.checkNotNullParameter((Object)backgroundSelectFragment, "this$0");
				backgroundSelectFragment.removeBackgroundFragment();
				return;
			}
			case 2: {
				((Function1)target).invoke((Object)p0);
				return;
			}
			case 3: {
				new app.ui.controls.ReactionsOverlayClickListener((ReactionsController)target).onClick(p0);
				return;
			}
			case 4: {
				final LobbyFragment lobbyFragment = (LobbyFragment)target;
				// The playback toggle is not run here; it is handed, with the clicked view, to the
				// permission helper's request call.
				lobbyFragment.getPermissionHelper().request(lobbyFragment.requireContext(), new PlaybackToggleAction(lobbyFragment, p0));
				return;
			}
			case 5: {
				new VerifyClickListener((SetupFragment)target).onClick(p0);
				return;
			}
			case 6: {
				final TermsFragment termsFragment = (TermsFragment)target;
				Intrinsics.checkNotNullParameter((Object)termsFragment, "this$0");
				final SetupViewModel setupViewModel = termsFragment.getViewModel();
				// Accepting terms runs as a coroutine in the view model's scope, so it is tied to
				// the view model's lifetime rather than the fragment's view.
				BuildersKt.launch(ViewModelKt.getViewModelScope(setupViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AcceptTermsContinuationKt.acceptTermsContinuation(setupViewModel, continuation));
				return;
			}
			case 7: {
				final PlaybackInfoDialog playbackInfoDialog = (PlaybackInfoDialog)target;
				final PlaybackInfoDialog.Companion companion = PlaybackInfoDialog.Companion;
				Intrinsics.checkNotNullParameter((Object)playbackInfoDialog, "this$0");
				final PlaybackInfoViewModel viewModel = playbackInfoDialog.getViewModel();
				// The invite-only toggle runs in the dialog view model's scope with no extra
				// context and default start, so it is scheduled at once.
				BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new InviteOnlyToggleCoroutine(viewModel).run(continuation));
				return;
			}
			case 8: {
				final QAFragment qaFragment = (QAFragment)target;
				Intrinsics.checkNotNullParameter((Object)qaFragment, "this$0");
				// The navigation action has a fixed id and no arguments, so the destination
				// receives no data from this click.
				final ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_qaFragment_to_qaPostFragment);
				NavHostFragment.findNavController(qaFragment).navigate(action);
				return;
			}
			case 9: {
				final r_2 datePicker = (r_2)target;
				datePicker.X0.setEnabled(datePicker.m0().B());
				datePicker.V0.toggle();
				// Flips the field: 1 becomes 0 and any other value becomes 1.
				datePicker.K0 = ((datePicker.K0 != 1) ? 1 : 0);
				datePicker.q0(datePicker.V0);
				datePicker.p0();
				return;
			}
			// Any kind not matched above, negative values included, ends here.
			default: {
				((xh.m_2)target).u();
				return;
			}
		}
	}
}
