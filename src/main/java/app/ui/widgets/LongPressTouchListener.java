/*
 * Touch handler that, when the finger lifts, reports whether a long press was just handled and
 * then clears the flag. Returning true for that lift consumes it, so no normal click follows a
 * long press.
 */
package app.ui.widgets;

import android.view.MotionEvent;
import android.view.View;

import com.brilaro.student.views.ChatMessageView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LongPressTouchListener implements View.OnTouchListener {

    public final Ref.BooleanRef longHandledRef;

    public LongPressTouchListener(Ref.BooleanRef longHandledRef) {
        this.longHandledRef = longHandledRef;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int flag = ChatMessageView.DEFAULT_FLAG;
        Ref.BooleanRef longHandled = this.longHandledRef;
        Intrinsics.checkNotNullParameter(longHandled, "$longHandled");
        // 1 is MotionEvent.ACTION_UP; every other event returns false and is passed on unchanged.
        if (motionEvent.getAction() != 1) {
            return false;
        }
        boolean handled = longHandled.element;
        // Clearing the flag makes the next tap behave as a plain click again.
        longHandled.element = false;
        return handled;
    }
}
