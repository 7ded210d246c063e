/*
 * Handles a tap on the whiteboard's delete button by asking the page in the web view to delete its
 * selected objects. The target is kept as Object and cast when the tap comes, so it must be a
 * TouchableWebView or the click throws ClassCastException.
 */
package clicks;

import android.view.View;
import android.webkit.WebView;
import com.brilaro.student.views.TouchableWebView;
import kotlin.jvm.internal.Intrinsics;

/**
 * The whiteboard's delete button (ActionClickListener's web-view case): deletes the selected objects.
 */
public final class ClickDispatcherDelete implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcherDelete(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WebView webView = (TouchableWebView) this.target;
        Intrinsics.checkNotNullParameter(webView, "this$0");
        // The null callback discards the script's result.
        webView.evaluateJavascript("window.deleteSelected();                                                ", null);
    }
}
