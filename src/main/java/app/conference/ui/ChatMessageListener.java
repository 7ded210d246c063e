/*
 * Switches a whiteboard web view into highlight mode on each click by running a script in its
 * loaded page.
 */
package app.conference.ui;

import android.view.View;
import com.brilaro.student.views.TouchableWebView;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

/**
 * The whiteboard's highlighter button (MixedActionClickListener's web-view case).
 */
public final class ChatMessageListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ChatMessageListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // target must be a TouchableWebView: any other type throws ClassCastException here, and a
        // null target fails the check below before the script runs.
        TouchableWebView touchableWebView = (TouchableWebView) target;
        List<String> list = TouchableWebView.COLOR_PALETTE;
        Intrinsics.checkNotNullParameter(touchableWebView, "this$0");
        // Calls a function defined by the loaded page; the result is ignored.
        touchableWebView.evaluateJavascript("window.changeModeHighlight()", null);
    }
}
