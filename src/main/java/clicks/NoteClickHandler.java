/*
 * Handles a tap on the whiteboard's sticky-note button by clearing the page's selection and then
 * opening the note prompt. The web view supplies everything: the script call, the localized hint
 * string and the dialog, whose result goes to a CreateNoteFunction bound to the same web view.
 */
package clicks;

import android.view.View;
import app.ui.widgets.CreateNoteFunction;
import com.brilaro.student.views.TouchableWebView;
import com.brilaro.students.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * The whiteboard's sticky-note button (MultiActionClickListener2's web-view case).
 */
public final class NoteClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NoteClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TouchableWebView touchableWebView = (TouchableWebView) this.target;
        Intrinsics.checkNotNullParameter(touchableWebView, "this$0");
        // The page's selection is cleared before the prompt opens with an empty initial
        // text.
        touchableWebView.evaluateJavascript("window.deselectAll()", null);
        // The string is looked up from resources on each click, so it follows the current locale.
        String string = touchableWebView.getResources().getString(R.string.select_place);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        touchableWebView.showStickyNoteDialog(null, "", string, new CreateNoteFunction(touchableWebView));
    }
}
