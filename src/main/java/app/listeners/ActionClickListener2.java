/*
 * Turns one View.OnClickListener class into ten different click behaviours, picked by the integer
 * type fixed at construction, with the stored target cast to whatever class the chosen branch
 * expects. Depending on the branch, a click invokes a callback, launches a coroutine in a
 * fragment's lifecycle scope or a view model's scope, passes a rating value, opens a menu dialog,
 * navigates up, or hides a TipView while recording the user's choice. The cast happens only at
 * click time, so a type paired with a target of the wrong class fails with ClassCastException when
 * the view is clicked, not when the listener is built.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.brilaro.student.databinding.ViewTipsBinding;
import com.brilaro.student.screens.conference.ConferenceFragment;
import com.brilaro.student.screens.dashboard.DashboardFragment;
import com.brilaro.student.screens.lobby.LobbyFragment;
import com.brilaro.student.screens.qa.PostQuestionFragment;
import com.brilaro.student.screens.settings.SettingsFragment;
import com.brilaro.student.viewmodel.EditUsernameViewModel;
import com.brilaro.student.viewmodel.SettingsViewModel;
import com.brilaro.student.views.TipView;

import kotlin.reflect.KProperty;

import app.classroom.StartEditingNameCoroutine;
import app.classroom.UpdateTipsCoroutine;
import app.conference.ui.GoToNotesAction;
import app.conference.ui.ReviewClassDialog;
import app.conference.ui.InstructorRequestItem;
import app.dashboard.listeners.DashboardMenuDialog;
import app.tips.TipPage;
import app.tips.TipsRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Values 0 to 8 pick the matching case; any other value, including negatives, falls through to
     * the default branch, which expects a TipView.
     */
    public final int type;
    public final Object target;

    public ActionClickListener2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.type;
        Object ctx = this.target;
        switch (kind) {
            case 0:
                androidx.media3.ui.c_2.a((androidx.media3.ui.c_2) ctx);
                return;

            case 1:
                Function0 onClick = (Function0) ctx;
                // Fails fast on a null callback, then runs it synchronously on the UI thread that
                // delivered the click.
                Intrinsics.checkNotNullParameter(onClick, "$click");
                onClick.invoke();
                return;

            case 2:
                ConferenceFragment fragment = (ConferenceFragment) ctx;
                KProperty<Object>[] delegatedProperties = ConferenceFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Tied to the fragment's lifecycle scope, so GoToNotesAction is cancelled if the
                // fragment is destroyed before it finishes.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GoToNotesAction(fragment, null));
                return;

            case 3:
                jl.a_2 adapterAtIntDelegateViewBinding = (jl.a_2) ctx;
                Intrinsics.checkNotNullParameter(adapterAtIntDelegateViewBinding, "$this_adapterDelegateViewBinding");
                // The item is fetched when the click happens rather than captured when bound, so a
                // recycled holder acts on whatever item it shows now; an item of another class
                // fails this cast.
                InstructorRequestItem item = (InstructorRequestItem) adapterAtIntDelegateViewBinding.u();
                item.action.callback.invoke();
                return;

            case 4:
                ReviewClassDialog dialog = (ReviewClassDialog) ctx;
                ReviewClassDialog.Companion companionReviewClassDialog = ReviewClassDialog.companion;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Passes 2; ItemClickListener type 2 passes 4 and SwitchClickListener type 3 sets
                // 1, so each listener type fixes one rating value.
                dialog.getViewModel().rating.j(2);
                return;

            case 5:
                Fragment dashboardFragment = (DashboardFragment) ctx;
                KProperty<Object>[] dashboardProperties = DashboardFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                new DashboardMenuDialog().l0(dashboardFragment.q(), "menu");
                return;

            case 6:
                LobbyFragment lobbyFragment = (LobbyFragment) ctx;
                KProperty<Object>[] lobbyRefs = LobbyFragment.propertyRefs;
                Intrinsics.checkNotNullParameter(lobbyFragment, "this$0");
                EditUsernameViewModel viewModel = lobbyFragment.getEditUsernameViewModel();
                boolean canEdit = viewModel.isValid();
                // When isValid() returns false the click is ignored and no coroutine starts.
                if (canEdit) {
                    // Runs in the view model's scope, so it is cancelled only when the view model
                    // is cleared, not when the fragment's view goes away.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartEditingNameCoroutine(viewModel, null));
                }
                return;

            case 7:
                PostQuestionFragment postQuestionFragment = (PostQuestionFragment) ctx;
                KProperty<Object>[] postPropDelegates = PostQuestionFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(postQuestionFragment, "this$0");

                NavController navController = NavHostFragment.findNavController(postQuestionFragment);
                navController.navigateUp();
                return;

            case 8:
                SettingsFragment settingsFragment = (SettingsFragment) ctx;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                KProperty<Object>[] settingsRefs = SettingsFragment.delegatedProperties;
                SettingsViewModel viewModel2 = (SettingsViewModel) settingsFragment.settingsViewModel.getValue();
                // Requests the opposite of the switch's current state: a checked switch sends
                // false, an unchecked one sends true.
                boolean enable = !settingsFragment.getBinding14().tipsRow.switchView.isChecked();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateTipsCoroutine(viewModel2, enable, null));
                return;

            default:
                TipView tipView = (TipView) ctx;
                int defaultIndex = TipView.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(tipView, "this$0");
                ViewTipsBinding binding = tipView.binding;
                // The opt-out checkbox wins: when checked, tips are switched off through the
                // repository's enabled flag and the per-page key below is never written.
                boolean dontShowChecked = binding.dontShowAgain.isChecked();
                View root = binding.root;
                if (dontShowChecked) {
                    tipView.getTipsRepository().enabled.set(Boolean.FALSE);
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    root.setVisibility(View.GONE);
                    return;
                }
                TipPage page = tipView.page;
                // With no page set, the view is still hidden but nothing is recorded.
                if (page != null) {
                    TipsRepository tipsRepository = tipView.getTipsRepository();
                    tipsRepository.getClass();
                    // One key per page, e.g. a page whose name() is X gives
                    // "user3:settings:tips::X".
                    String key = "user3:settings:tips::" + page.name();
                    tipsRepository.storage.a(key, false).set(Boolean.TRUE);
                }
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                // Both branches end by setting GONE, so the tip stops taking layout space rather
                // than only becoming invisible.
                root.setVisibility(View.GONE);
                return;
        }
    }
}
