/*
 * A click listener for three screens, chosen by id, with fragment cast per branch. Id 0 forwards
 * to ConferenceMoreClickListener, id 1 sets a review dialog's rating to 5, and any other id
 * forwards to QrScanClickListener for the setup screen. The forwarding branches build a fresh
 * listener on each click, so they keep no state between clicks.
 */
package app.conference.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.brilaro.student.databinding.ViewMoreDialogBinding;
import com.brilaro.student.screens.conference.ConferenceFragment;
import com.brilaro.student.screens.login.SetupFragment;
import app.stats.DialogManager;
import app.log.Logger2;
import app.log.TagAndName;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import app.login.async.ModuleInstallCompleteListener;
import app.login.async.QrScanClickListener;
import app.ui.util.ViewUtils;

import java.io.File;
import com.google.android.gms.common.moduleinstall.ModuleInstall;
import com.google.android.gms.common.moduleinstall.ModuleInstallClient;
import com.google.mlkit.vision.codescanner.GmsBarcodeScanner;
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions;
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning;

public final class ViewMoreClickListener implements View.OnClickListener {
    /**
     * 0 is the conference more action, 1 is rating 5, and any other value is the QR scan.
     */
    public final int id;
    public final Fragment fragment;

    public ViewMoreClickListener(Fragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        Fragment fragment = this.fragment;
        switch (id) {
            case 0:
                // The cast happens only at click time, so a non-conference fragment paired with id
                // 0 throws ClassCastException here.
                new ConferenceMoreClickListener((ConferenceFragment) fragment).onClick(view);
                return;
            case 1:
                ReviewClassDialog reviewClassDialog = (ReviewClassDialog) fragment;
                Intrinsics.checkNotNullParameter(reviewClassDialog, "this$0");
                // Writes the fixed value 5 whatever was chosen before; for example, a rating of 3
                // is replaced by 5.
                reviewClassDialog.getViewModel().getRating().setValue(5);
                return;
            default:
                // Every id other than 0 and 1 ends here, so fragment must be a SetupFragment for
                // those ids or the cast fails.
                new QrScanClickListener((SetupFragment) fragment).onClick(view);
                return;
        }
    }
}
