/*
 * Dialog base that inflates a layout by id and then calls the subclass's setUpViews on each new
 * view.
 */
package fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * The app's dialog base: inflates the given layout and lets the subclass set up its views once the
 * view exists.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public BaseDialogFragment(int contentLayoutId) {
        // Passing the id to DialogFragment makes the default onCreateView inflate that layout.
        super(contentLayoutId);
    }

    public abstract void setUpViews(@NonNull View view);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the super call, once for every view the dialog creates.
        setUpViews(view);
    }
}
