/*
 * Dispatches clicks for nine branches through one listener class; the integer type chosen at
 * construction selects the branch, and the target is cast to the class that branch needs. The
 * branches gate GoToTablesAction on a lock icon's visibility, cancel an instructor request item,
 * set a rating, route a click into the lobby's back-press handling, update system bars, leave a
 * screen in one of two ways, or redisplay a TipView.
 */
package app.listeners;

import android.view.View;


import com.brilaro.student.screens.conference.ConferenceFragment;
import com.brilaro.student.screens.dashboard.DashboardFragment;
import com.brilaro.student.screens.lobby.LobbyFragment;
import com.brilaro.student.screens.qa.PostQuestionFragment;
import com.brilaro.student.screens.settings.SettingsFragment;
import com.brilaro.student.views.TipView;
import com.brilaro.students.R;

import kotlin.reflect.KProperty;

import app.conference.ui.ReviewClassDialog;
import app.conference.ui.InstructorRequestItem;
import app.conference.ui.TablesLockedPopupFactory;
import app.conference.ui.GoToTablesAction;
import app.ui.util.SystemBarUtils;
import app.ui.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Values 0 to 7 pick their case; anything else falls to the default branch, which expects a
     * TipView.
     */
    public final int type;
    public final Object target;

    public SwitchClickListener(Object target, int type) {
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
                ConferenceFragment requesterFragment = (ConferenceFragment) ctx;
                Intrinsics.checkNotNullParameter(requesterFragment, "this$0");
                android.view.View tableIcon = requesterFragment.getBinding3().tableLock;
                Intrinsics.checkNotNullExpressionValue(tableIcon, "tableLock");
                // Visibility 0 is View.VISIBLE: while the table lock shows, the click opens the
                // locked popup instead of launching GoToTablesAction.
                boolean tablesLocked = tableIcon.getVisibility() == 0;
                if (tablesLocked) {
                    ViewUtils.showPopup(requesterFragment, new TablesLockedPopupFactory(requesterFragment));
                    return;
                } else {
                    // Runs in the fragment's lifecycle scope with false as its flag, so it is
                    // cancelled if the fragment is destroyed first.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(requesterFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GoToTablesAction(requesterFragment, false, null));
                    return;
                }

            case 2:
                com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder<?, ?> adapterAtIntDelegateViewBinding = (com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder<?, ?>) ctx;
                Intrinsics.checkNotNullParameter(adapterAtIntDelegateViewBinding, "$this_adapterDelegateViewBinding");
                // getItem() returns the holder's currently bound item, so a recycled holder
                // cancels whatever request it shows now; an item of any other class fails the
                // cast.
                InstructorRequestItem item = (InstructorRequestItem) adapterAtIntDelegateViewBinding.getItem();
                // Uses the item's cancel callback, whereas ActionClickListener2 type 3 invokes
                // action.callback on the same item class.
                item.cancel.invoke();
                return;

            case 3:
                ReviewClassDialog reviewClassDialog = (ReviewClassDialog) ctx;
                Intrinsics.checkNotNullParameter(reviewClassDialog, "this$0");
                // Sets 1; the sibling listeners pass 2 and 4 in their rating branches.
                reviewClassDialog.getViewModel().getRating().setValue(1);
                return;

            case 4:
                DashboardFragment dashboardFragment = (DashboardFragment) ctx;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");

                SystemBarUtils.update(dashboardFragment);
                return;

            case 5:
                LobbyFragment lobbyFragment = (LobbyFragment) ctx;
                Intrinsics.checkNotNullParameter(lobbyFragment, "this$0");
                // Invokes the fragment's back-pressed callback directly, so this click runs the
                // same handling that the callback gives to the system Back action.
                lobbyFragment.getBackPressedCallback().handleOnBackPressed();
                return;

            case 6:
                PostQuestionFragment postQuestionFragment = (PostQuestionFragment) ctx;
                Intrinsics.checkNotNullParameter(postQuestionFragment, "this$0");

                NavController navController = NavHostFragment.findNavController(postQuestionFragment);
                // Pops back to the conference screen, keeping it; no effect when it is not on the stack.
                navController.popBackStack(R.id.conferenceFragment, false, false);
                return;

            case 7:
                SettingsFragment settingsFragment = (SettingsFragment) ctx;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");

                NavController navController2 = NavHostFragment.findNavController(settingsFragment);
                // Moves up one level in the navigation graph, unlike the popBackStack branch
                // above, which returns straight to the conference screen.
                navController2.navigateUp();
                return;

            default:
                TipView tipView = (TipView) ctx;
                Intrinsics.checkNotNullParameter(tipView, "this$0");
                // Unlike ItemClickListener's TipView branch, the index is not advanced here, so
                // the current content is shown again.
                tipView.showContent();
                return;
        }
    }
}
