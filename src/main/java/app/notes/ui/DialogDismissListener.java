/*
 * When a dialog belonging to NotesFragment is dismissed, shows the system bars again on the
 * hosting activity's window.
 */
package app.notes.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Window;

import app.ui.util.ViewUtils;

import com.brilaro.student.screens.notes.NotesFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
  public final NotesFragment fragment;

  public DialogDismissListener(NotesFragment notesFragment) {
    this.fragment = notesFragment;
  }

  public final void onDismiss(DialogInterface dialogInterface) {
    NotesFragment notesFragment = fragment;
    Intrinsics.checkNotNullParameter(notesFragment, "this$0");
    Activity activity = notesFragment.getActivity();
    // If the fragment has no activity or the activity has no window, dismissal changes nothing.
    if (activity != null) {
      Window window = activity.getWindow();
      if (window != null) {
        ViewUtils.showSystemBarsForWindow(window);
      }
    }
  }
}
