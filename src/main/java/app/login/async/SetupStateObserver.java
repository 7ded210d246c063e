/*
 * Lifecycle observer that ignores the emitted value and starts Google sign-in on the setup
 * fragment on each change it receives.
 */
package app.login.async;

import androidx.lifecycle.Observer;

import com.brilaro.student.screens.login.SetupFragment;

public final class SetupStateObserver implements Observer<Object> {

    public final SetupFragment fragment;

    public SetupStateObserver(SetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        fragment.startGoogleSignIn();
    }
}
