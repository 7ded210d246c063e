/*
 * Adds text to the whiteboard in two steps. The click clears the page's selection and opens an
 * input dialog. The dialog's place action reads the typed text and hands it to the page's
 * selectPlace script, while cancel calls endCancelPlace. Both actions capture the same web view,
 * and all three scripts run without waiting for a result.
 */
package app.conference.ui;

import android.content.DialogInterface;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import app.debugui.DialogAction;
import android.view.View;
import android.content.Context;
import app.debugui.DialogsKt;
import app.debugui.ResourceActionItem;
import com.brilaro.student.views.TouchableWebView;
import com.brilaro.students.R;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

/**
 * The whiteboard's text button (TargetClickListener's web-view case): asks for the text, then the page places it.
 */
public final class WhiteboardTextClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public WhiteboardTextClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        // Declared final so both dialog actions can capture it.
        final TouchableWebView touchableWebView = (TouchableWebView) obj;
        List<String> list = TouchableWebView.COLOR_PALETTE;
        Intrinsics.checkNotNullParameter(touchableWebView, "this$0");
        // Clears the current selection before the text dialog opens.
        touchableWebView.evaluateJavascript("window.deselectAll()", null);
        Context context = touchableWebView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The field starts empty each time, so text from an earlier dialog is not carried over.
        DialogsKt.showInputDialog(R.string.enter_text, context, "", new ResourceActionItem(R.string.select_place, new DialogAction() {
            @Override // app.debugui.DialogAction
            public final void perform(DialogInterface dialog) {
                TouchableWebView touchableWebView2 = touchableWebView;
                // Assumes the dialog is an AlertDialog holding an EditText with id edit_text.
                // String.valueOf turns the field's text into a String, and an empty field gives an
                // empty string. Example: typed text a"b reaches the page as
                // window.selectPlace("a\"b"), because JSONObject.quote adds the outer quotes and
                // escapes the inner one.
                String str = String.valueOf(((EditText) ((AlertDialog) dialog).findViewById(R.id.edit_text)).getText());
                List<String> list2 = TouchableWebView.COLOR_PALETTE;
                Intrinsics.checkNotNullParameter(touchableWebView2, "this$0");
                // The dialog must deliver non-null text. A null value throws here.
                Intrinsics.checkNotNull(str);
                // the entered text is passed as a quoted, escaped script literal
                touchableWebView2.evaluateJavascript("window.selectPlace(" + JSONObject.quote(str) + ")", null);
            }
        }), new ResourceActionItem(R.string.cancel, new DialogAction() {
            @Override // app.debugui.DialogAction
            public final void perform(DialogInterface dialog) {
                TouchableWebView touchableWebView2 = touchableWebView;
                List<String> list2 = TouchableWebView.COLOR_PALETTE;
                Intrinsics.checkNotNullParameter(touchableWebView2, "this$0");
                // Cancel tells the page to stop placing text. The entered value is
                // ignored.
                touchableWebView2.evaluateJavascript("window.endCancelPlace()", null);
            }
        }));
    }
}
