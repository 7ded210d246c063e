/*
 * Dialog button handler that hides the system bars of the fragment's activity again. Kind 0 treats
 * the fragment as a ChatFragment and also dismisses the dialog. Any other kind treats it as a
 * NotesFragment and does not call dismiss itself.
 */
package app.chat.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Window;

import androidx.fragment.app.Fragment;

import app.ui.util.ViewUtils;
import com.brilaro.student.screens.chat.ChatFragment;
import com.brilaro.student.screens.notes.NotesFragment;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentDismissDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public FragmentDismissDialogListener(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0: {
                // The cast makes a fragment of the wrong type fail with ClassCastException, even
                // though only Fragment methods are used afterwards.
                Fragment chatFragment = (ChatFragment) this.fragment;
                Intrinsics.checkNotNullParameter(chatFragment, "this$0");
                // Activity and window are each null-checked, so a detached fragment skips hiding
                // the bars but still dismisses the dialog.
                Activity activity = chatFragment.getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        ViewUtils.hideSystemBars(window);
                    }
                }
                dialogInterface.dismiss();
                return;
            }
            default: {
                Fragment notesFragment = (NotesFragment) this.fragment;
                Intrinsics.checkNotNullParameter(notesFragment, "this$0");
                Activity activity = notesFragment.getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        ViewUtils.hideSystemBars(window);
                    }
                }
                // This branch ends without calling dismissDialog on the DialogInterface.
                return;
            }
        }
    }
}
