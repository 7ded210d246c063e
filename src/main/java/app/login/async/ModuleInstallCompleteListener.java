package app.login.async;

import android.view.View;
import android.widget.Toast;

import com.brilaro.student.screens.login.SetupFragment;
import com.brilaro.students.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import androidx.lifecycle.Lifecycle;
import java.util.ArrayList;

/**
 * Handles the module availability check: scans at once if the scanner is available, otherwise asks
 * to install it first.
 */
public final class ModuleInstallCompleteListener implements OnCompleteListener {

    public final SetupFragment fragment;
    public final zk.a_2 scanner;
    public final cg.c_2 moduleInstallClient;

    public ModuleInstallCompleteListener(SetupFragment fragment, al.d_2 scanner, dg.r_2 moduleInstallClient) {
        this.fragment = fragment;
        this.scanner = scanner;
        this.moduleInstallClient = moduleInstallClient;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            // Field a of the result is the available flag; when true no install is needed.
            if (((cg.b_2) task.getResult()).a) {
                fragment.startQrScan(scanner);
            } else {
                // The spinner is shown only while resumed, but the install request is sent
                // regardless.
                if (fragment.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                    View progressBar = fragment.getBinding().includedProgress.progress;
                    progressBar.setVisibility(0);
                }
                // Request installation of the scanner module
                ArrayList list = new ArrayList<>();
                list.add(scanner);
                // The request lists only the scanner module.
                cg.e_2 request = new cg.e_2(list, true);
                Task installTask = ((dg.r_2) moduleInstallClient).b(request);
                ProgressResultHandler resultHandler = new ProgressResultHandler(fragment, scanner);
                // Selector 0 makes the forwarders call the result handler on success and update
                // the fragment UI on failure.
                installTask.addOnSuccessListener(new ForwardingSuccessListener((Object) resultHandler, 0)).addOnFailureListener(new ForwardingFailureListener((Object) fragment, 0));
            }
        } else {
            // A failed check only shows a toast; no install is attempted.
            Toast.makeText(fragment.Z(), R.string.qr_not_available, Toast.LENGTH_SHORT).show();
        }
    }
}
