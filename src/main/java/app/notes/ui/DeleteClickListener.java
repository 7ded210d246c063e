/*
 * Responds to a dialog button press in two steps. First it shows the system bars again on the
 * hosting activity's window. Then it launches deletion of the note with the stored id through the
 * fragment's NotesViewModel. The index of the pressed button is ignored.
 */
package app.notes.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Window;

import androidx.lifecycle.ViewModelKt;

import app.ui.util.ViewUtils;

import com.brilaro.student.screens.notes.NotesFragment;
import com.brilaro.student.screens.notes.NotesViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DeleteClickListener implements DialogInterface.OnClickListener {
  public final NotesFragment fragment;
  public final long itemId;

  public DeleteClickListener(NotesFragment notesFragment, long itemId) {
    this.fragment = notesFragment;
    this.itemId = itemId;
  }

  public final void onClick(DialogInterface dialogInterface, int which) {
    NotesFragment notesFragment = fragment;
    Intrinsics.checkNotNullParameter(notesFragment, "this$0");
    Activity activity = notesFragment.getActivity();
    // If the fragment has no activity or the activity has no window, the system-bar step is
    // skipped and deletion still goes ahead.
    if (activity != null) {
      Window window = activity.getWindow();
      if (window != null) {
        ViewUtils.showSystemBarsForWindow(window);
      }
    }
    NotesViewModel notesViewModel = (NotesViewModel) notesFragment.viewModelLazy.getValue();
    DeleteNoteLauncherKt.launchDeleteNote(notesViewModel, this.itemId);
  }
}
