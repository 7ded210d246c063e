/*
 * Enables or disables the whiteboard undo button, as a Runnable to be posted. On a locked board,
 * undo stays disabled even when undo is possible.
 */
package app.ui.widgets;

import android.widget.FrameLayout;

import com.brilaro.student.databinding.WhiteboardControlsBinding;
import com.brilaro.student.views.TouchableWebView;

import app.ui.util.ViewUtils;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class UndoModeUpdater implements Runnable {

    public final TouchableWebView webView;

    public final boolean canUndo;

    public UndoModeUpdater(TouchableWebView webView, boolean canUndo) {
        this.webView = webView;
        this.canUndo = canUndo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        List<String> palette = TouchableWebView.COLOR_PALETTE;
        TouchableWebView this$0 = this.webView;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        WhiteboardControlsBinding whiteboardControlsBinding = this$0.whiteboardControlsBinding;
        // With no controls bound, the update is dropped, not retried.
        if (whiteboardControlsBinding != null) {
            FrameLayout modeUndo = whiteboardControlsBinding.modeUndo;
            Intrinsics.checkNotNullExpressionValue(modeUndo, "modeUndo");
            boolean enabled = false;
            // Both conditions must hold: canUndo=true with locked=false enables the button.
            // canUndo=false or locked=true leaves it disabled.
            if (this.canUndo && !this$0.boardSettings.locked) {
                enabled = true;
            }
            ViewUtils.setEnabledWithAlpha(modeUndo, enabled);
        }
    }
}
