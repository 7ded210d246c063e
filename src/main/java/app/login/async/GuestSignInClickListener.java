/*
 * On a guest button tap, launches signInAsGuestContinuation for the setup fragment in that
 * fragment's lifecycle scope, so the sign-in is cancelled along with the fragment's lifecycle. The
 * click returns at once, and the tapped view is not read.
 */
package app.login.async;

import android.view.View;
import androidx.lifecycle.LifecycleOwnerKt;
import com.brilaro.student.screens.login.SetupFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The setup screen's guest button: signs in as a guest. (Kind 5 of
 * app.background.NavigationClickListener, which hands the click on to this class.)
 */
public final class GuestSignInClickListener implements View.OnClickListener {
    public final SetupFragment setupFragment;

    public GuestSignInClickListener(SetupFragment setupFragment) {
        this.setupFragment = setupFragment;
    }

    @Override
    public final void onClick(final View p0) {
		final SetupFragment setupFragment = this.setupFragment;
				// Throws NullPointerException if the listener was built without a fragment, before
				// any coroutine starts.
				Intrinsics.checkNotNullParameter((Object)setupFragment, "this$0");
				BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(setupFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SignInAsGuestContinuationKt.signInAsGuestContinuation(setupFragment, continuation));
    }
}
