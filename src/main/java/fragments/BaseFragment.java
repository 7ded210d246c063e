/*
 * Fragment base that inflates a layout by id and then calls setUpViews on each newly created view.
 */
package fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The app's fragment base (as BaseDialogFragment is for dialogs): inflates the given layout and lets the
 * subclass set up its views once the view exists.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Without a layout id, the default onCreateView returns no view, so a subclass must inflate
     * its own or setUpViews is never called.
     */
    public BaseFragment() {
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public abstract void setUpViews(@NonNull View view);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs again for every new view, for instance after returning from the back stack.
        setUpViews(view);
    }
}
