/*
 * Handles a progress state by hiding the setup progress indicator and then starting the QR scan
 * with the given callback.
 */
package app.login.async

import android.view.View
import androidx.lifecycle.Lifecycle
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse as ProgressState
import com.brilaro.student.screens.login.SetupFragment
import com.google.mlkit.vision.codescanner.GmsBarcodeScanner as ConferenceContentPagesUseCase

class ProgressResultHandler(
    private val fragment: SetupFragment,
    private val callback: ConferenceContentPagesUseCase
) : (ProgressState) -> Unit {
    override fun invoke(state: ProgressState) {
        // The view is touched only while the fragment is resumed; the scan starts in every
        // lifecycle state and ignores the state's contents.
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            fragment.binding.progressBinding.progress.visibility = View.GONE
        }

        fragment.startQrScan(callback)
    }
}
