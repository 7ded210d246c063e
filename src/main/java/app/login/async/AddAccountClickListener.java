/*
 * Dialog button handler that opens the system add-account settings screen, limited to the
 * "com.google" account type, and then closes the dialog.
 */
package app.login.async;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.brilaro.student.screens.login.SetupFragment;

public final class AddAccountClickListener implements DialogInterface.OnClickListener {
    public final SetupFragment fragment;

    public AddAccountClickListener(SetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Fragment fragment2 = fragment;
        Intent intent = new Intent("android.settings.ADD_ACCOUNT_SETTINGS").setFlags(268435456);
        intent.putExtra("account_types", new String[]{"com.google"});
        // The activity is started through the hosting fragment, so the fragment must still be
        // attached when the button is tapped.
        fragment2.startActivity(intent);
        dialogInterface.dismiss();
    }
}
