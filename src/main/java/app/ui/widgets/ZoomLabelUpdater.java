/*
 * Shows the whiteboard zoom level as a whole-number percentage in the zoom controls' label, as a
 * Runnable to be posted.
 */
package app.ui.widgets;

import android.widget.TextView;

import com.brilaro.student.databinding.WhiteaboardZoomControlsBinding;
import com.brilaro.student.views.TouchableWebView;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class ZoomLabelUpdater implements Runnable {

    public final TouchableWebView webView;

    public final double zoom;

    public ZoomLabelUpdater(TouchableWebView webView, double zoom) {
        this.webView = webView;
        this.zoom = zoom;
    }

    @Override // java.lang.Runnable
    public final void run() {
        List<String> palette = TouchableWebView.COLOR_PALETTE;
        TouchableWebView this$0 = this.webView;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        WhiteaboardZoomControlsBinding whiteaboardZoomControlsBinding = this$0.whiteboardZoomControlsBinding;
        // Skipped quietly when the zoom controls are not bound or the label is null.
        if (whiteaboardZoomControlsBinding != null) {
            TextView pagesValue = whiteaboardZoomControlsBinding.pagesValue;
            if (pagesValue != null) {
                // The factor is scaled to percent and rounded to the nearest whole number: 1.254
                // becomes 125.4 and shows "125%", and 0.756 shows "76%". roundToInt throws for
                // NaN.
                pagesValue.setText(MathKt.roundToInt(this.zoom * 100) + "%");
            }
        }
    }
}
