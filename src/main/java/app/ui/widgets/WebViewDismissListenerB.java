/*
 * Shows the system bars again for the whiteboard web view when its popup closes. It behaves the
 * same as WebViewDismissListenerA.
 */
package app.ui.widgets;

import android.widget.PopupWindow;

import com.brilaro.student.views.TouchableWebView;

import app.ui.util.ViewUtils;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewDismissListenerB implements PopupWindow.OnDismissListener {

    public final TouchableWebView webView;

    public WebViewDismissListenerB(TouchableWebView webView) {
        this.webView = webView;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        List<String> palette = TouchableWebView.COLOR_PALETTE;
        TouchableWebView this$0 = this.webView;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Runs on every dismissal, whatever closed the popup, so the bars always come back.
        ViewUtils.showSystemBarsForView(this$0);
    }
}
