/*
 * Handles a tap on the whiteboard's zoom-in button by starting the zoomPlus suspend function on
 * the web view. The click returns at once. The coroutine starts in the web view's scope with no
 * extra context, and DEFAULT start schedules it right away on that scope's dispatcher.
 */
package clicks;

import android.view.View;
import app.ui.widgets.ZoomPlusCoroutineKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import com.brilaro.student.views.TouchableWebView;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

/**
 * The whiteboard's zoom-in button (FragmentActionClickListener's web-view case).
 */
public final class OpenLinkZoomClick implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public OpenLinkZoomClick(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        // The target is held as Object, so anything but a TouchableWebView throws
        // ClassCastException here.
        TouchableWebView touchableWebView = (TouchableWebView) obj;
        Intrinsics.checkNotNullParameter(touchableWebView, "this$0");
        // Zoom runs as a coroutine in the web view's own scope. launch returns before it
        // finishes, and the zoom stops if that scope is cancelled.
        BuildersKt.launch(touchableWebView.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ZoomPlusCoroutineKt.zoomPlus(touchableWebView, continuation));
    }
}
