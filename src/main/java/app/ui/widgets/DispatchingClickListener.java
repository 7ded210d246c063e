/*
 * One listener class serving two unrelated buttons, chosen by kind. Kind 0 passes a chat message's
 * content to a download callback. Any other kind switches the whiteboard page to brush mode and
 * closes its popup. The types of first and second depend on kind, so callers must pair them to
 * match.
 */
package app.ui.widgets;

import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import app.chat.MessageContent;
import com.brilaro.student.views.ChatMessageView;
import com.brilaro.student.views.TouchableWebView;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchingClickListener implements View.OnClickListener {

    /**
     * 0 selects the download path; any other value selects the brush path.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public DispatchingClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // For kind 0, first must be a Function1 and second a MessageContent, otherwise
                // these casts throw ClassCastException.
                Function1 download = (Function1) this.first;
                MessageContent messageContent = (MessageContent) this.second;
                int flag = ChatMessageView.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(download, "$download");
                Intrinsics.checkNotNullParameter(messageContent, "$messageContent");
                download.invoke(messageContent);
                break;
            default:
                // For any other kind, first must be a TouchableWebView and second a PopupWindow.
                WebView this$0 = (TouchableWebView) this.first;
                PopupWindow window = (PopupWindow) this.second;
                List<String> palette = TouchableWebView.COLOR_PALETTE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(window, "$window");
                // The page script changes mode asynchronously, and the popup is dismissed straight
                // after the call is queued.
                this$0.evaluateJavascript("window.changeModeBrush()", null);
                window.dismiss();
                break;
        }
    }
}
