/*
 * Puts the whiteboard page into selection mode. Each click runs the page's changeModeSelection
 * script in the held web view, with no result callback.
 */
package app.conference.ui;

import android.view.View;
import com.brilaro.student.views.TouchableWebView;

/**
 * The whiteboard's selection button: the page switches to selecting objects (it reports the mode
 * back through onModeChanged("selection")).
 */
public final class WhiteboardSelectionClickListener implements View.OnClickListener {
    /**
     * Cast to TouchableWebView on each click, so a null target fails at the script call.
     */
    public final Object target;
    public final int kind;

    public WhiteboardSelectionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TouchableWebView touchableWebView = (TouchableWebView) target;
        touchableWebView.evaluateJavascript("window.changeModeSelection()", null);
    }
}
