/*
 * Switches the whiteboard to panning by evaluating window.changeModePan() in the web view held as
 * target; the null callback means the script's return value is discarded.
 */
package app.listeners;

import android.view.View;
import com.brilaro.student.views.TouchableWebView;

/**
 * The whiteboard's pan button: the page switches to panning (it reports the mode back through
 * onModeChanged("pan"), and the web view then pans and zooms with the gestures itself).
 */
public final class NavClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NavClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // target must be the TouchableWebView, or this cast fails on click.
        TouchableWebView touchableWebView = (TouchableWebView) target;
        touchableWebView.evaluateJavascript("window.changeModePan()", null);
    }
}
