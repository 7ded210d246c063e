/*
 * Failure listener for the QR flow. While the fragment is resumed, it hides the progress bar and
 * shows the qr_not_available toast; otherwise it does nothing.
 */
package app.login.async;

import android.view.View;
import android.widget.Toast;

import com.brilaro.student.screens.login.SetupFragment;
import com.brilaro.students.R;
import com.google.android.gms.tasks.OnFailureListener;

import androidx.lifecycle.Lifecycle;

public final class QrFailureListener implements OnFailureListener {

    public final SetupFragment fragment;

    public QrFailureListener(SetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Exception e) {
        // When the fragment is not resumed the listener skips all UI work, so a failure arriving
        // after the user leaves changes nothing.
        if (fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            View progressBar = fragment.getBinding().progressBinding.progress;
            // It hides the spinner before the toast.
            progressBar.setVisibility(View.GONE);
            Toast.makeText(fragment.requireContext(), R.string.qr_not_available, Toast.LENGTH_SHORT).show();
        }
    }
}
