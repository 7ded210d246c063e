/*
 * On a QR button tap, builds a scanner client limited to two formats, asks the module install
 * client whether that scanner's modules are present, and hands the outcome to
 * ModuleInstallCompleteListener with both clients. onClick returns once the check is queued. Any
 * exception while building the clients is logged at error level through Logger2's target,
 * stackTraceString and format steps.
 */
package app.login.async;

import android.content.Context;
import android.view.View;
import app.log.Logger2;
import app.log.TagAndName;
import com.brilaro.student.screens.login.SetupFragment;
import com.google.android.gms.common.moduleinstall.ModuleInstall;
import com.google.android.gms.common.moduleinstall.ModuleInstallClient;
import com.google.mlkit.vision.codescanner.GmsBarcodeScanner;
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions;
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning;
import java.io.File;
import kotlin.jvm.internal.Intrinsics;

/**
 * The setup screen's QR button: scans a class link once the scanner module is available. (The
 * last branch of app.conference.ui.ViewMoreClickListener, which hands the click on to this class.)
 */
public final class QrScanClickListener implements View.OnClickListener {
    public final SetupFragment setupFragment;

    public QrScanClickListener(SetupFragment setupFragment) {
        this.setupFragment = setupFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SetupFragment setupFragment = this.setupFragment;
                Intrinsics.checkNotNullParameter(setupFragment, "this$0");
                try {
                    Context context = setupFragment.requireContext();
                    ModuleInstallClient moduleApiClient = ModuleInstall.getClient(context);
                    // Two formats (0x100 and 4096); the scanner is built for both.
                    GmsBarcodeScannerOptions barcodeOptions = new GmsBarcodeScannerOptions.Builder().setBarcodeFormats(0x100, 4096).build();
                    Context scannerContext = setupFragment.requireContext();
                    // requireContext throws if the fragment is no longer attached, and that
                    // exception lands in the catch below.
                    GmsBarcodeScanner scannerClient = GmsBarcodeScanning.getClient(scannerContext, barcodeOptions);
                    // Scanning goes ahead from the completion listener only after the module check
                    // finishes.
                    moduleApiClient.areModulesAvailable(scannerClient).addOnCompleteListener(new ModuleInstallCompleteListener(setupFragment, scannerClient, moduleApiClient));
                } catch (Throwable th) {
                    // Any failure is only logged when the level allows it; the click then does
                    // nothing.
                    if (Logger2.level <= 6) {
                        // Builds the line the way Logger2's lambda path does, with the caller's
                        // tag and method from target() and the stack trace as the message, written
                        // at error priority; unlike Logger2.e(Throwable), no crash reporter is
                        // called here.
                        TagAndName callerInfo = Logger2.target();
                        File logFile = Logger2.logFile;
                        String stackTraceToString = Logger2.stackTraceString(th);
                        String formatMessage = Logger2.format(callerInfo.method, stackTraceToString);
                        // format returns null only for a null message, and stackTraceString always
                        // returns a string, so the line is written whenever the level passes.
                        if (formatMessage != null) {
                            Logger2.e(callerInfo.tag, formatMessage);
                        }
                    }
                }
    }
}
