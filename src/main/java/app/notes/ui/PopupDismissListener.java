/*
 * One dismiss handler for popups of two owners, selected by kind. Kind 0 means the owner is a
 * NotesFragment, whose activity window gets its system bars shown again. Any other kind means the
 * owner is a VideoHolderView, whose system bars are shown through the view.
 */
package app.notes.ui;

import android.app.Activity;
import android.view.Window;
import android.widget.PopupWindow;

import app.ui.util.ViewUtils;

import com.brilaro.student.screens.notes.NotesFragment;
import com.brilaro.student.ui.view.VideoHolderView;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
  public final int kind;
  public final Object owner;

  public PopupDismissListener(Object obj, int kind) {
    this.kind = kind;
    this.owner = obj;
  }

  public final void onDismiss() {
    int i = kind;
    Object obj = owner;
    switch (i) {
      case 0:
        NotesFragment notesFragment = (NotesFragment) obj;
        Intrinsics.checkNotNullParameter(notesFragment, "this$0");
        Activity activity = notesFragment.getActivity();
        // If the fragment is detached or its activity has no window, the bars are left as they
        // are.
        if (activity != null) {
          Window window = activity.getWindow();
          if (window != null) {
            ViewUtils.showSystemBarsForWindow(window);
            return;
          }
          return;
        }
        return;
      default:
        VideoHolderView videoHolderView = (VideoHolderView) obj;
        Intrinsics.checkNotNullParameter(videoHolderView, "this$0");
        ViewUtils.showSystemBarsForView(videoHolderView);
        return;
    }
  }
}
