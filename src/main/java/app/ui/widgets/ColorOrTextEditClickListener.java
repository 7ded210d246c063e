/*
 * Handles the whiteboard edit button for the selected object. A text object opens an input dialog
 * prefilled with its current text. A sticky note opens the note dialog with its colour and text.
 * Every dialog shown is added to the web view's dialogs list, which ObjectSelectionUpdater
 * dismisses and clears when the selection is dropped. Save actions are keyed by the selected
 * object's id.
 */
package app.ui.widgets;

import android.content.Context;
import android.view.View;

import com.brilaro.student.views.TouchableWebView;
import com.brilaro.students.R;

import app.debugui.DialogsKt;
import app.debugui.ResourceActionItem;
import dismiss.DialogCancelAction;
import textedit.TextSaveAction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class ColorOrTextEditClickListener implements View.OnClickListener {
    public final JSONObject selectedObject;

    public final JSONObject text;

    public final TouchableWebView webView;

    public final JSONObject note;

    public ColorOrTextEditClickListener(JSONObject selectedObject, JSONObject text, TouchableWebView webView, JSONObject note) {
        this.selectedObject = selectedObject;
        this.text = text;
        this.webView = webView;
        this.note = note;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            List<String> palette = TouchableWebView.COLOR_PALETTE;
            TouchableWebView this$0 = this.webView;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            JSONObject selectedObject = this.selectedObject;
            // ObjectSelectionUpdater passes null when nothing is selected, and then a click does
            // nothing.
            if (selectedObject != null) {
                // optString does not throw when "id" is missing, so the dialog still opens.
                String id = selectedObject.optString("id");
                ArrayList dialogs = this$0.dialogs;
                JSONObject text = this.text;
                // Text takes priority: if an object carries both a "text" and a "note" entry, only
                // the text dialog is shown.
                if (text != null) {
                    String currentText = text.optString("text");
                    Context context = this$0.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    Intrinsics.checkNotNull(currentText);
                    // Save runs TextSaveAction with the object's id and Cancel runs
                    // DialogCancelAction. The returned dialog is stored so that it can be
                    // dismissed later.
                    dialogs.add(DialogsKt.showInputDialog(R.string.update_text, context, currentText,
                            new ResourceActionItem(R.string.save, new TextSaveAction(this$0, id)),
                            new ResourceActionItem(R.string.cancel, new DialogCancelAction(this$0))));
                } else {
                    JSONObject note = this.note;
                    if (note != null) {
                        // Unlike optString, getString throws JSONException when "color" or "text"
                        // is missing. The catch below passes that checked exception on unchanged.
                        String color = note.getString("color");
                        String noteText = note.getString("text");
                        Intrinsics.checkNotNullExpressionValue(noteText, "getString(...)");
                        // The label is resolved from resources here because showStickyNoteDialog
                        // takes it as a plain string.
                        String saveLabel = this$0.getResources().getString(R.string.save);
                        Intrinsics.checkNotNullExpressionValue(saveLabel, "getString(...)");
                        dialogs.add(this$0.showStickyNoteDialog(color, noteText, saveLabel, new TouchableWebView.NoteUpdateCallback(this$0, id)));
                    }
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, JSONException included, leaves onClick as it is, without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
