/*
 * Switches the whiteboard page to pen mode from a popup item. A click runs the page's
 * changeModePen script in the held web view and then closes the popup the item sits in.
 */
package app.conference.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import com.brilaro.student.views.TouchableWebView;
import kotlin.jvm.internal.Intrinsics;

/**
 * The drawing popup's pen item (PopupActionClickListener's web-view case).
 */
public final class WhiteboardPenClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Holds the TouchableWebView the script runs in, cast back on each click.
     */
    public final Object window;
    /**
     * Holds the PopupWindow the item sits in, which is dismissed right after the script call.
     */
    public final Object action;

    public WhiteboardPenClickListener(int kind, Object window, Object action) {
        this.kind = kind;
        this.window = window;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WebView webView = (TouchableWebView) this.window;
        PopupWindow popupWindow = (PopupWindow) this.action;
        Intrinsics.checkNotNullParameter(webView, "this$0");
        Intrinsics.checkNotNullParameter(popupWindow, "$window");
        // The popup closes without waiting for the script to finish.
        webView.evaluateJavascript("window.changeModePen()", null);
        popupWindow.dismiss();
    }
}
