package app.ui.widgets;

import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.brilaro.student.views.TouchableWebView;

import java.util.List;

/**
 * Colour swatch in the board's colour popup. It applies the colour through the page's script and
 * then closes the popup.
 */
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
        dn.m_2.f(this$0, "this$0");
        String color = this.colorValue;
        dn.m_2.f(color, "$color");
        PopupWindow window = this.popupWindow;
        dn.m_2.f(window, "$window");
        // The colour is placed inside a double-quoted script string as is. Any quote or backslash
        // in it would change the script.
        this$0.evaluateJavascript(kn.h_2.g("\n                    window.changeColor(\"" + color + "\")\n                "), null);
        window.dismiss();
    }
}
