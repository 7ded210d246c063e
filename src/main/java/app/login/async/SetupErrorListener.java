/*
 * Failure listener for sign-in. It hands ViewUtils.runWhenCreated a SignInErrorAction that carries
 * the fragment and the exception, so the error is handled against the fragment's created state.
 */
package app.login.async;

import com.brilaro.student.screens.login.SetupFragment;
import com.google.android.gms.tasks.OnFailureListener;

import app.ui.util.ViewUtils;

public final class SetupErrorListener implements OnFailureListener {

    public final SetupFragment fragment;

    public SetupErrorListener(SetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Exception e) {
        ViewUtils.runWhenCreated(fragment, new SetupFragment.SignInErrorAction(fragment, e));
    }
}
