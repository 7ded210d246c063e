/*
 * Handles clicks for six unrelated views in one listener class: the integer type given at
 * construction picks the branch, and the stored target is cast to the class that branch needs. One
 * branch chooses between a lock popup and launching GoToQaAction based on a lock icon's
 * visibility, and one launches SubmitAnonymousQuestionCoroutine. The others set a rating value,
 * run a callback, step a TipView's index forward, or act on the player held by the target.
 */
package app.listeners;

import android.view.View;

import com.brilaro.student.screens.conference.ConferenceFragment;
import com.brilaro.student.screens.qa.PostQuestionFragment;
import com.brilaro.student.views.ChatMessageView;
import com.brilaro.student.views.TipView;
import com.brilaro.students.R;

import kotlin.reflect.KProperty;

import app.conference.ui.ReviewClassDialog;
import app.conference.ui.TablesLockedPopup;
import app.conference.ui.GoToQaAction;
import app.qa.ui.SubmitAnonymousQuestionCoroutine;
import app.ui.util.ViewUtils;

import x1.b0_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;

public final class ItemClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * Values 0 to 4 select their case; any other value reaches the default branch, which expects a
     * TipView.
     */
    public final int type;

    public ItemClickListener(Object owner, int loc) {
        this.type = loc;
        this.target = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.type;
        Object ctx = this.target;
        switch (kind) {
            case 0:
                androidx.media3.ui.c_2.a_2 viewOwner = (androidx.media3.ui.c_2.a_2) ctx;
                androidx.media3.ui.c_2 outerController = viewOwner.this$0$;
                Player localPlayer = outerController.q0;
                // A missing player or a false result from K(29) ends the click early, leaving the
                // popup open and the label unchanged.
                if (localPlayer != null) {
                    if (!localPlayer.K(29)) {
                        return;
                    }
                    TrackSelectionParameters parameters = outerController.q0.U();
                    Player player = outerController.q0;
                    int sdkInt = b0_2.a_5;
                    player.L(parameters.a().b(1).g(1).a());
                    String autoLabel = outerController.getResources().getString(R.string.exo_track_selection_auto);
                    outerController.f.e[1] = autoLabel;
                    outerController.t.dismiss();
                    return;
                } else {
                    return;
                }
            case 1:
                ConferenceFragment convFragment = (ConferenceFragment) ctx;
                KProperty<Object>[] holderVal = ConferenceFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(convFragment, "this$0");
                android.view.View qaLock = convFragment.getBinding3().qaLock;
                Intrinsics.checkNotNullExpressionValue(qaLock, "qaLock");
                // A visibility of 0 is View.VISIBLE: while the lock icon shows, the click opens
                // the locked popup instead of launching GoToQaAction.
                boolean locked = qaLock.getVisibility() == 0;
                if (locked) {
                    TablesLockedPopup popupFactory = new TablesLockedPopup(convFragment);
                    ViewUtils.showPopup(convFragment, popupFactory);
                    return;
                } else {
                    // Launched in the fragment's lifecycle scope, so it is cancelled if the
                    // fragment is destroyed first.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(convFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GoToQaAction(convFragment, null));
                    return;
                }
            case 2:
                ReviewClassDialog dialogObj = (ReviewClassDialog) ctx;
                ReviewClassDialog.Companion navCompanion = ReviewClassDialog.companion;
                Intrinsics.checkNotNullParameter(dialogObj, "this$0");
                // Passes 4; the sibling listeners use 2 and 1 in their rating branches.
                dialogObj.getViewModel().rating.j(4);
                return;
            case 3:
                PostQuestionFragment postFragment = (PostQuestionFragment) ctx;
                KProperty<Object>[] holderRefs = PostQuestionFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(postFragment, "this$0");
                // The coroutine is cancelled with the fragment's lifecycle, so leaving the screen
                // while it runs stops it.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(postFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitAnonymousQuestionCoroutine(postFragment, null));
                return;
            case 4:
                Function0 blockRef = (Function0) ctx;
                int defaultFlag = ChatMessageView.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(blockRef, "$expand");
                // The "$expand" callback runs synchronously, and nothing else happens on this
                // click.
                blockRef.invoke();
                return;
            default:
                TipView helpView = (TipView) ctx;
                int helperIdx = TipView.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(helpView, "this$0");
                // The index is advanced before showContent so that the new content reflects it; no
                // upper bound is checked here, e.g. an index of 2 simply becomes 3.
                helpView.tipIndex++;
                helpView.showContent();
                return;
        }
    }
}
