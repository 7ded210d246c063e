/*
 * Applies a whiteboard selection change to the controls bar as a Runnable to be posted. When the
 * selection is cleared, it first dismisses and forgets every open edit dialog. It then sets
 * delete, edit and download from the first selected object's content, the board lock and view-only
 * mode, and attaches new download, colour and edit click listeners.
 */
package app.ui.widgets;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import com.brilaro.student.databinding.WhiteboardControlsBinding;
import com.brilaro.student.views.TouchableWebView;

import tables.VeldaTroMetadata;
import downloads.DownloadClickListener;
import app.log.Logger2;
import app.log.TagAndName;
import app.ui.util.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class ObjectSelectionUpdater implements Runnable {

    /**
     * When false, objects is never read, and every per-object value below is null.
     */
    public final boolean selected;

    public final TouchableWebView webView;

    public final JSONArray objects;

    public final boolean viewOnly;

    public ObjectSelectionUpdater(boolean selected, TouchableWebView webView, JSONArray objects, boolean viewOnly) {
        this.selected = selected;
        this.webView = webView;
        this.objects = objects;
        this.viewOnly = viewOnly;
    }

    @Override // java.lang.Runnable
    public final void run() {
        List<String> palette = TouchableWebView.COLOR_PALETTE;
        TouchableWebView this$0 = this.webView;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        JSONArray objects = this.objects;
        Intrinsics.checkNotNullParameter(objects, "$objects");
        boolean selected = this.selected;
        // Closes the dialogs opened for the previous selection, so none stay open once that object
        // is deselected.
        if (!selected) {
            ArrayList dialogs = this$0.dialogs;
            for (Dialog dialog : (ArrayList<Dialog>) dialogs) {
                dialog.dismiss();
            }
            // Cleared after the loop, not during it, so the iteration over the list is not
            // disturbed.
            dialogs.clear();
        }
        WhiteboardControlsBinding whiteboardControlsBinding = this$0.whiteboardControlsBinding;
        // With no controls bound, the button update is skipped, though the dialogs above have
        // already been closed.
        if (whiteboardControlsBinding != null) {
            // Only the first selected object drives the buttons, and any others are ignored.
            // optJSONObject returns null for an empty array or a missing key, so each of these
            // values can be null.
            JSONObject selectedObject = selected ? objects.optJSONObject(0) : null;
            JSONObject text = selectedObject != null ? selectedObject.optJSONObject("text") : null;
            JSONObject note = selectedObject != null ? selectedObject.optJSONObject("note") : null;
            JSONObject file = selectedObject != null ? selectedObject.optJSONObject("file") : null;
            // Needs a selection and an unlocked board: selected=true with locked=true gives
            // canDelete=false.
            boolean canDelete = selected && !this$0.boardSettings.locked;
            // The message is built only when Logger2.level is at most 3, so it costs nothing
            // otherwise.
            if (Logger2.level <= 3) {
                TagAndName destination = Logger2.target();
                File logFile = Logger2.logFile;
                String message = "onObjectsSelected canDelete " + canDelete;
                String formatted = Logger2.format(destination.method, message);
                // When format returns null, nothing is logged.
                if (formatted != null) {
                    Logger2.d(destination.tag, formatted);
                }
            }
            FrameLayout modeDelete = whiteboardControlsBinding.modeDelete;
            Intrinsics.checkNotNullExpressionValue(modeDelete, "modeDelete");
            ViewUtils.setEnabledWithAlpha(modeDelete, canDelete);
            View modeEdit = whiteboardControlsBinding.modeEdit;
            Intrinsics.checkNotNullExpressionValue(modeEdit, "modeEdit");
            boolean viewOnly = this.viewOnly;
            // Edit is visible only for a text or note object, on an unlocked board, outside
            // view-only mode. A file-only object or a locked board hides it.
            modeEdit.setVisibility(!viewOnly && (text != null || note != null) && !this$0.boardSettings.locked ? View.VISIBLE : View.GONE);
            View modeDownload = whiteboardControlsBinding.modeDownload;
            Intrinsics.checkNotNullExpressionValue(modeDownload, "modeDownload");
            // Download is visible whenever the first object has a "file" entry and viewOnly is
            // false; the board lock plays no part.
            modeDownload.setVisibility(viewOnly || file == null ? View.GONE : View.VISIBLE);
            // Listeners are replaced on every update so they capture the current selection. After
            // a deselection they hold null objects.
            ViewUtils.setClickListener(modeDownload, new DownloadClickListener(1, selectedObject, file, this$0));
            FrameLayout modeColor = whiteboardControlsBinding.modeColor;
            Intrinsics.checkNotNullExpressionValue(modeColor, "modeColor");
            ViewUtils.setClickListener(modeColor, new VeldaTroMetadata(1, this$0, whiteboardControlsBinding));
            // Attached even when the button is hidden; with no selection, a click does nothing.
            ViewUtils.setClickListener(modeEdit, new ColorOrTextEditClickListener(selectedObject, text, this$0, note));
        }
    }
}
