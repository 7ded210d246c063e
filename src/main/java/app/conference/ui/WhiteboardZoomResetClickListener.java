/*
 * Resets the whiteboard's zoom from a tap. The click launches zoomReset in the held web view's
 * coroutine scope and returns without waiting for it.
 */
package app.conference.ui;

import android.view.View;
import app.ui.widgets.ZoomResetCoroutineKt;
import com.brilaro.student.views.TouchableWebView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The whiteboard's zoom label (NavigationClickListener's web-view case): a tap resets the zoom.
 */
public final class WhiteboardZoomResetClickListener implements View.OnClickListener {
    /**
     * updateWhiteboard passes the whiteboard web view here for the zoomIn view. It is cast to
     * TouchableWebView on each click, and a null target fails the null check.
     */
    public final Object target;
    public final int kind;

    public WhiteboardZoomResetClickListener(final Object target, final int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final TouchableWebView touchableWebView = (TouchableWebView)target;
        Intrinsics.checkNotNullParameter((Object)touchableWebView, "this$0");
        // Zoom reset runs in the web view's own scope, so cancelling that scope cancels
        // the reset.
        BuildersKt.launch(touchableWebView.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ZoomResetCoroutineKt.zoomReset(touchableWebView, continuation));
    }
}
