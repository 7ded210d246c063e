/*
 * Click handler with two branches chosen by kind. Kind 0 sends the popup window through the send
 * callback with an Applause reaction tagged by a fresh random UUID. Any other kind has the
 * TouchableWebView in first run a script switching its page to rectangle mode, then closes the
 * popup.
 */
package app.ui.controls;

import android.view.View;
import android.widget.PopupWindow;

import com.brilaro.student.views.TouchableWebView;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import reaction.Applause;

public final class RectModeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final PopupWindow second;

    public RectModeClickListener(Object first, PopupWindow second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        PopupWindow popupWindow = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                Function2 function2 = (Function2) first;
                Intrinsics.checkNotNullParameter(function2, "$send");
                Intrinsics.checkNotNullParameter(popupWindow, "$window");
                // Each click makes its own UUID string, so repeated taps send separate reactions.
                function2.invoke(popupWindow, new Applause(java.util.UUID.randomUUID().toString()));
                return;
            default:
                TouchableWebView touchableWebView = (TouchableWebView) first;
                List<String> list = TouchableWebView.COLOR_PALETTE;
                Intrinsics.checkNotNullParameter(touchableWebView, "this$0");
                Intrinsics.checkNotNullParameter(popupWindow, "$window");
                // The null callback drops any script result, and the dismiss below runs without
                // waiting for the page.
                touchableWebView.evaluateJavascript("window.changeModeRect()", null);
                popupWindow.dismiss();
                return;
        }
    }
}
