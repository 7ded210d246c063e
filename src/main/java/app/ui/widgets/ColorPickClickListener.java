/*
 * Click handler for one colour in the whiteboard colour popup. It tells the page script to switch
 * to that colour and then closes the popup.
 */
package app.ui.widgets;

import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.brilaro.student.views.TouchableWebView;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ColorPickClickListener implements View.OnClickListener {

    public final TouchableWebView webView;

    public final String colorValue;

    public final PopupWindow popupWindow;

    public ColorPickClickListener(TouchableWebView webView, String colorValue, PopupWindow popupWindow) {
        this.webView = webView;
        this.colorValue = colorValue;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        List<String> palette = TouchableWebView.COLOR_PALETTE;
        WebView this$0 = this.webView;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String color = this.colorValue;
        Intrinsics.checkNotNullParameter(color, "$color");
        PopupWindow window = this.popupWindow;
        Intrinsics.checkNotNullParameter(window, "$window");
        // The colour goes inside a double-quoted JavaScript string, so "#ff0000" produces
        // window.changeColor("#ff0000"). trimIndent strips the surrounding newlines and
        // indentation, and the null callback means the script's result is ignored.
        this$0.evaluateJavascript(StringsKt.trimIndent("\n                    window.changeColor(\"" + color + "\")\n                "), null);
        // evaluateJavascript runs asynchronously, so the popup closes without waiting for the
        // colour change.
        window.dismiss();
    }
}
