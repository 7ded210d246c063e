package app.listeners;

import android.view.View;

import androidx.datastore.preferences.protobuf.a1_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.j1_2;

import com.brilaro.student.databinding.ViewTipsBinding;
import com.brilaro.student.screens.conference.ConferenceFragment;
import com.brilaro.student.screens.dashboard.DashboardFragment;
import com.brilaro.student.screens.lobby.LobbyFragment;
import com.brilaro.student.screens.qa.PostQuestionFragment;
import com.brilaro.student.screens.settings.SettingsFragment;
import com.brilaro.student.viewmodel.EditUsernameViewModel;
import com.brilaro.student.viewmodel.SettingsViewModel;
import com.brilaro.student.views.TipView;

import data.contracts.Holder;

import app.classroom.StartEditingNameCoroutine;
import app.classroom.UpdateTipsCoroutine;
import app.conference.ui.GoToNotesAction;
import app.conference.ui.ReviewClassDialog;
import app.conference.ui.InstructorRequestItem;
import app.dashboard.listeners.DashboardMenuDialog;
import app.tips.TipPage;
import app.tips.TipsRepository;

/**
 * Click listener chosen by type. The target must match the class each case casts to, and any type
 * above 8 is treated as a TipView.
 */
public final class ActionClickListener2 implements View.OnClickListener {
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
                // The stored target is itself the callback, and it is invoked as is.
                cn.a_2 onClick = (cn.a_2) ctx;
                dn.m_2.f(onClick, "$click");
                onClick.invoke();
                return;

            case 2:
                ConferenceFragment fragment = (ConferenceFragment) ctx;
                Holder<Object>[] delegatedProperties = ConferenceFragment.delegatedProperties;
                dn.m_2.f(fragment, "this$0");
                mn.g_2.b(i1.x_2.g(fragment), null, null, new GoToNotesAction(fragment, null), 3);
                return;

            case 3:
                jl.a_2 adapterAtIntDelegateViewBinding = (jl.a_2) ctx;
                dn.m_2.f(adapterAtIntDelegateViewBinding, "$this_adapterDelegateViewBinding");
                InstructorRequestItem item = (InstructorRequestItem) adapterAtIntDelegateViewBinding.u();
                item.action.callback.invoke();
                return;

            case 4:
                ReviewClassDialog dialog = (ReviewClassDialog) ctx;
                ReviewClassDialog.Companion companionReviewClassDialog = ReviewClassDialog.companion;
                dn.m_2.f(dialog, "this$0");
                dialog.getViewModel().rating.j(2);
                return;

            case 5:
                Fragment dashboardFragment = (DashboardFragment) ctx;
                Holder<Object>[] dashboardProperties = DashboardFragment.delegatedProperties;
                dn.m_2.f(dashboardFragment, "this$0");
                // The dialog is shown with the tag "menu". Any lookup of this dialog must use the
                // same tag.
                new DashboardMenuDialog().l0(dashboardFragment.q(), "menu");
                return;

            case 6:
                LobbyFragment lobbyFragment = (LobbyFragment) ctx;
                Holder<Object>[] lobbyRefs = LobbyFragment.propertyRefs;
                dn.m_2.f(lobbyFragment, "this$0");
                EditUsernameViewModel viewModel = lobbyFragment.getEditUsernameViewModel();
                // Editing starts only when the view model reports valid. Otherwise the click does
                // nothing.
                boolean canEdit = viewModel.isValid();
                if (canEdit) {
                    mn.g_2.b(j1_2.g(viewModel), null, null, new StartEditingNameCoroutine(viewModel, null), 3);
                }
                return;

            case 7:
                PostQuestionFragment postQuestionFragment = (PostQuestionFragment) ctx;
                Holder<Object>[] postPropDelegates = PostQuestionFragment.propertyDelegates;
                dn.m_2.f(postQuestionFragment, "this$0");

                f4.m_2 navController = a1_2.n(postQuestionFragment);
                navController.o();
                return;

            case 8:
                SettingsFragment settingsFragment = (SettingsFragment) ctx;
                dn.m_2.f(settingsFragment, "this$0");
                Holder<Object>[] settingsRefs = SettingsFragment.delegatedProperties;
                SettingsViewModel viewModel2 = (SettingsViewModel) settingsFragment.settingsViewModel.getValue();
                // The opposite of the switch's current state is sent to the view model. The switch
                // itself is not changed here.
                boolean enable = !settingsFragment.getBinding14().tipsRow.switchView.isChecked();
                mn.g_2.b(j1_2.g(viewModel2), null, null, new UpdateTipsCoroutine(viewModel2, enable, null), 3);
                return;

            default:
                TipView tipView = (TipView) ctx;
                int defaultIndex = TipView.DEFAULT_INDEX;
                dn.m_2.f(tipView, "this$0");
                ViewTipsBinding binding = tipView.binding;
                boolean dontShowChecked = binding.dontShowAgain.isChecked();
                View root = binding.root;
                // Both branches hide the root, and only what gets stored differs. Checking "don't
                // show again" disables tips entirely. Otherwise only the current page is marked,
                // and with a null page nothing is stored.
                if (dontShowChecked) {
                    tipView.getTipsRepository().enabled.set(Boolean.FALSE);
                    dn.m_2.e(root, "getRoot(...)");
                    root.setVisibility(8);
                    return;
                }
                TipPage page = tipView.page;
                if (page != null) {
                    TipsRepository tipsRepository = tipView.getTipsRepository();
                    tipsRepository.getClass();
                    // The key is built from this prefix and page.name(). If what name() returns
                    // changes, earlier stored values are no longer found.
                    String key = android.support.v4.media.e_2.c("user3:settings:tips::", page.name());
                    tipsRepository.storage.a(key, false).set(Boolean.TRUE);
                }
                dn.m_2.e(root, "getRoot(...)");
                root.setVisibility(8);
                return;
        }
    }
}
