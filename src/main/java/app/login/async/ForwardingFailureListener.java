package app.login.async;

import android.view.View;
import android.widget.Toast;

import com.brilaro.student.screens.login.SetupFragment;
import com.brilaro.students.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import androidx.lifecycle.Lifecycle;

/**
 * Failure counterpart of the forwarding success listener: selector 0 updates the setup fragment's
 * UI, any other value fails a task source.
 */
public final class ForwardingFailureListener implements OnFailureListener {

    public final int selector;
    public final Object target;

    public ForwardingFailureListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (selector) {
            case 0: {
                SetupFragment fragment = (SetupFragment) target;
                // Resumed check keeps a late failure from touching views of a paused or destroyed
                // screen.
                if (fragment.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                    View progressBar = fragment.getBinding().includedProgress.progress;
                    // The spinner is hidden before the toast so the screen stops looking busy.
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(fragment.requireContext(), R.string.qr_not_available, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                ((TaskCompletionSource) target).setException(e);
                break;
            }
        }
    }
}
