/*
 * A click listener shared by several screens and one view, chosen by id; component is cast to the
 * type that id expects. Ids 0 and 3 launch a coroutine in the fragment's lifecycle scope, for chat
 * and question submission. Id 1 calls j with 3 on a review dialog's rating. Id 2 copies clipboard
 * text into the dashboard view model. Id 4 opens the background picker, and the default steps a
 * tip view back one entry.
 */
package app.conference.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import app.background2.BackgroundSelectFragment;
import com.brilaro.student.screens.conference.ConferenceFragment;
import com.brilaro.student.screens.dashboard.DashboardFragment;
import com.brilaro.student.screens.qa.PostQuestionFragment;
import com.brilaro.student.screens.settings.SettingsFragment;
import com.brilaro.student.views.TipView;
import com.brilaro.students.R;
import androidx.core.content.ContextCompat;
import kotlinx.coroutines.BuildersKt;
import injection.InjectionTarget;
import app.qa.ui.SubmitQuestionCoroutine;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ToolbarActionClickListener implements View.OnClickListener {
    /**
     * 0 is chat, 1 is the review rating, 2 is the clipboard, 3 is question submission, 4 is the
     * background picker, and any other value is the previous tip.
     */
    public final int id;
    public final InjectionTarget component;

    public ToolbarActionClickListener(InjectionTarget component, int id) {
        this.id = id;
        this.component = component;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        InjectionTarget component = this.component;
        switch (id) {
            case 0:
                ConferenceFragment conferenceFragment = (ConferenceFragment) component;
                KProperty<Object>[] conferenceProperties = ConferenceFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(conferenceFragment, "this$0");
                // The coroutine belongs to the fragment's lifecycleScope, so destroying the
                // fragment cancels it; each click launches a separate one.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(conferenceFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GoToChatCoroutine(conferenceFragment, null));
                return;
            case 1:
                ReviewClassDialog reviewClassDialog = (ReviewClassDialog) component;
                ReviewClassDialog.Companion companion = ReviewClassDialog.companion;
                Intrinsics.checkNotNullParameter(reviewClassDialog, "this$0");
                // Calls j with the fixed value 3 on the rating of the dialog's view model.
                reviewClassDialog.getViewModel().rating.j(3);
                return;
            case 2:
                DashboardFragment dashboardFragment = (DashboardFragment) component;
                KProperty<Object>[] dashboardProperties = DashboardFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                // getSystemService can return null; a missing clipboard service leaves str null
                // and the branch does nothing.
                ClipboardManager clipboardManager = (ClipboardManager) ContextCompat.getSystemService(dashboardFragment.requireContext(), ClipboardManager.class);
                String str = null;
                if (clipboardManager != null) {
                    ClipData primaryClip = clipboardManager.getPrimaryClip();
                    ClipData.Item itemAt;
                    // Only the first item of the primary clip is read. No clip, or an item whose
                    // text is null, leaves str null.
                    if (!(primaryClip == null || (itemAt = primaryClip.getItemAt(0)) == null)) {
                        CharSequence text = itemAt.getText();
                        str = text != null ? text.toString() : null;
                    }
                }
                // Null or empty text is ignored, so an empty clipboard never clears the stored
                // value.
                if (str != null && str.length() != 0) {
                    MutableLiveData<String> clipboardText = dashboardFragment.getDashboardViewModel().clipboardText;
                    // Setting the value only when it changes avoids notifying observers twice. For
                    // example, two taps on an unchanged clipboard update clipboardText once.
                    if (!Intrinsics.areEqual(clipboardText.getValue(), str)) {
                        clipboardText.setValue(str);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                PostQuestionFragment postQuestionFragment = (PostQuestionFragment) component;
                KProperty<Object>[] questionProperties = PostQuestionFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(postQuestionFragment, "this$0");
                // Submission runs in the question fragment's lifecycleScope and is cancelled if
                // that fragment is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(postQuestionFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitQuestionCoroutine(postQuestionFragment, null));
                return;
            case 4:
                SettingsFragment settingsFragment = (SettingsFragment) component;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                FragmentManager fragmentManager = settingsFragment.requireActivity().getSupportFragmentManager();
                // Calling getClass only forces a null check on the manager.
                fragmentManager.getClass();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The picker is added on top of fragmentContainer under the tag "background", with
                // no addToBackStack call.
                transaction.add(R.id.fragmentContainer, new BackgroundSelectFragment(), "background");
                transaction.commit();
                return;
            default:
                TipView tipView = (TipView) component;
                int defaultIndex = TipView.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(tipView, "this$0");
                // Moves to the previous tip, then showContent redraws from the updated index; for
                // example, index 2 becomes 1.
                tipView.currentIndex--;
                tipView.showContent();
                return;
        }
    }
}
