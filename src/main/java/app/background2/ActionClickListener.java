/*
 * Routes a view click to one of six screen actions chosen by the integer variant given at
 * construction, with target holding the object that action needs. Each case casts target to the
 * type it expects, so a variant paired with the wrong target throws ClassCastException when the
 * view is clicked. Variants 0, 1, 2 and 4 hand the click straight to a fragment, a function or
 * another listener. Variant 3 and the default case start coroutines, in the view model's scope and
 * in the fragment's lifecycle scope.
 */
package app.background2;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import app.login.async.ApplyContinuationKt;
import app.login.async.ApplyClickListener;
import app.qa.ui.DelayedQuestionPoster;
import app.ui.util.SystemBarUtils;
import com.brilaro.student.screens.login.SetupFragment;
import com.brilaro.student.screens.login.SetupViewModel;
import com.brilaro.student.screens.login.TermsFragment;
import com.brilaro.student.screens.playback.PlaybackFragment;
import com.brilaro.student.screens.qa.QAFragment;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActionClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;

    public ActionClickListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        String secondText = "";
        Object target = this.target;
        // Any variant other than 0 to 4, negative values included, falls through to the QA send
        // path in the default case.
        switch (variant) {
            case 0: {
                BackgroundSelectFragment fragment = (BackgroundSelectFragment) target;
                fragment.handleActionClick();
                return;
            }
            case 1: {
                Function1 click = (Function1) target;
                click.invoke(view);
                return;
            }
            case 2: {
                new ApplyClickListener((SetupFragment) target).onClick(view);
                return;
            }
            case 3: {
                TermsFragment fragment = (TermsFragment) target;
                SetupViewModel viewModel = fragment.getViewModel();
                // Declining the terms is a suspend call, so it runs in the view model's scope and
                // can outlive this click; the listener returns without waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.declineTerms(continuation));
                return;
            }
            case 4: {
                PlaybackFragment fragment = (PlaybackFragment) target;
                fragment.getViewModel().onControlsClicked();
                return;
            }
            default: {
                QAFragment fragment = (QAFragment) target;
                // The text is read and trimmed before the field is cleared below; if the two steps
                // were swapped, an empty string would be posted.
                String message = StringsKt.trim(String.valueOf(fragment.getBinding().messageEdit.getText())).toString();
                View messageEdit = fragment.getBinding().messageEdit;
                Context context = messageEdit.getContext();
                // findActivity can return null when the view's context is not tied to an activity.
                // The keyboard is then left as it is, but the field is still cleared and the
                // message still posted.
                Activity activity = SystemBarUtils.findActivity(context);
                if (activity != null) {
                    SystemBarUtils.hideKeyboardFrom(activity, messageEdit);
                }
                fragment.getBinding().messageEdit.setText("");
                // The message is posted with the trimmed text captured above; nothing here checks
                // whether that text is empty.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedQuestionPoster(fragment, message, null));
                return;
            }
        }
    }
}
