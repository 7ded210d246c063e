/*
 * On a verify tap, shows the status bars and clears the link field's focus and error, then
 * launches verifyContinuation in the fragment's lifecycle scope. The field's text is not read
 * here; only the fragment is passed on.
 */
package app.login.async;

import android.view.View;
import androidx.lifecycle.LifecycleOwnerKt;
import app.ui.util.SystemBarUtils;
import com.brilaro.student.screens.login.SetupFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The setup screen's verify button: checks the typed class link. (Kind 5 of
 * app.background.ClickHandler, which hands the click on to this class.)
 */
public final class VerifyClickListener implements View.OnClickListener {
    public final SetupFragment setupFragment;

    public VerifyClickListener(SetupFragment setupFragment) {
        this.setupFragment = setupFragment;
    }

    @Override
    public final void onClick(final View p0) {
		final SetupFragment setupFragment = this.setupFragment;
				// Throws NullPointerException when the listener was built without a fragment,
				// before any change to the screen.
				Intrinsics.checkNotNullParameter((Object)setupFragment, "this$0");
				// Focus and the old error are cleared before verification starts, so a new error
				// from the check is not wiped.
				SystemBarUtils.showStatusBarsForFragment(setupFragment);
				setupFragment.getBinding().urlInput.clearFocus();
				// A null error removes the field's error message and icon.
				setupFragment.getBinding().urlInput.setError((CharSequence)null);
				// Launched in the fragment's scope, so verification is tied to the fragment's
				// lifetime.
				BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(setupFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> VerifyContinuationKt.verifyContinuation(setupFragment, continuation));
    }
}
