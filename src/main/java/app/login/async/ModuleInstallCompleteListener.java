/*
 * Continues the QR setup flow once a module availability check finishes. If the check succeeded
 * and the scanner module is present, scanning starts at once. If the module is absent, the
 * progress bar is shown and the install client is asked for the scanner module. On success a
 * ProgressResultHandler takes over; on failure the bar is hidden and a toast is shown. A failed
 * availability check shows the unavailable toast directly.
 */
package app.login.async;

import android.view.View;
import android.widget.Toast;

import com.brilaro.student.screens.login.SetupFragment;
import com.brilaro.students.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import androidx.lifecycle.Lifecycle;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallClient;
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest;
import com.google.mlkit.vision.codescanner.GmsBarcodeScanner;

public final class ModuleInstallCompleteListener implements OnCompleteListener {

    public final SetupFragment fragment;
    public final GmsBarcodeScanner scanner;
    public final ModuleInstallClient moduleInstallClient;

    public ModuleInstallCompleteListener(SetupFragment fragment, GmsBarcodeScanner scanner, ModuleInstallClient moduleInstallClient) {
        this.fragment = fragment;
        this.scanner = scanner;
        this.moduleInstallClient = moduleInstallClient;
    }

    @Override
    public final void onComplete(Task task) {
        // The result is read only after isSuccessful, because getResult on a failed task throws.
        if (task.isSuccessful()) {
            // When the modules are available no install is needed.
            if (((ModuleAvailabilityResponse) task.getResult()).areModulesAvailable()) {
                fragment.startQrScan(scanner);
            } else {
                if (fragment.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                    View progressBar = fragment.getBinding().progressBinding.progress;
                    progressBar.setVisibility(View.VISIBLE);
                }
                // Request installation of the scanner module
                // The request lists only the scanner module.
                ModuleInstallRequest request = ModuleInstallRequest.newBuilder().addApi(scanner).build();
                Task installTask = moduleInstallClient.installModules(request);
                ProgressResultHandler resultHandler = new ProgressResultHandler(fragment, scanner);
                // Selector 0 on both listeners makes the success path invoke resultHandler as a
                // Function1 and the failure path treat fragment as the setup fragment.
                installTask.addOnSuccessListener(new ForwardingSuccessListener((Object) resultHandler, 0)).addOnFailureListener(new ForwardingFailureListener((Object) fragment, 0));
            }
        } else {
            Toast.makeText(fragment.requireContext(), R.string.qr_not_available, Toast.LENGTH_SHORT).show();
        }
    }
}
