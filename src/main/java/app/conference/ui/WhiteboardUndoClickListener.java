/*
 * Undoes a whiteboard step from a button. Each click launches undoCommand in the web view's own
 * coroutine scope, so the tap returns at once and the undo runs there.
 */
package app.conference.ui;

import android.view.View;
import com.brilaro.student.views.TouchableWebView;
import java.util.List;
import app.ui.widgets.UndoCommandCoroutineKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The whiteboard's undo button (FragmentClickListener's web-view case).
 */
public final class WhiteboardUndoClickListener implements View.OnClickListener {
    /**
     * Cast to TouchableWebView on each click, so any other type throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public WhiteboardUndoClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        TouchableWebView touchableWebView = (TouchableWebView) obj;
        List<String> list = TouchableWebView.COLOR_PALETTE;
        Intrinsics.checkNotNullParameter(touchableWebView, "this$0");
        // Every tap starts its own coroutine, and cancelling the web view's scope cancels any undo
        // still running.
        BuildersKt.launch(touchableWebView.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UndoCommandCoroutineKt.undoCommand(touchableWebView, continuation));
    }
}
