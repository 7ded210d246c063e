/*
 * Zooms the whiteboard out from a button. Each click launches zoomMinus in the web view's
 * coroutine scope and returns at once while the zoom runs there.
 */
package app.conference.ui;

import android.view.View;
import app.ui.widgets.ZoomMinusCoroutineKt;
import com.brilaro.student.views.TouchableWebView;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The whiteboard's zoom-out button (PlaybackClickHandler's web-view case).
 */
public final class WhiteboardZoomMinusClickListener implements View.OnClickListener {
    /**
     * Cast to TouchableWebView on each click, so other types throw ClassCastException.
     */
    public final Object target;
    public final int kind;

    public WhiteboardZoomMinusClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TouchableWebView this$03 = (TouchableWebView) target;
        List<String> list = TouchableWebView.COLOR_PALETTE;
        Intrinsics.checkNotNullParameter(this$03, "this$0");
        // Repeated taps start separate coroutines, one zoomMinus each, and cancelling the web
        // view's scope stops those still running.
        BuildersKt.launch(this$03.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ZoomMinusCoroutineKt.zoomMinus(this$03, continuation));
    }
}
