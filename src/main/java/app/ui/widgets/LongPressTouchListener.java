package app.ui.widgets;

import android.view.MotionEvent;
import android.view.View;

import com.brilaro.student.views.ChatMessageView;

/**
 * Works with LongClickMarker through a shared flag. When a long press has already fired, the
 * release is consumed so no normal click follows.
 */
public final class LongPressTouchListener implements View.OnTouchListener {

    public final dn.v_2 longHandledRef;

    public LongPressTouchListener(dn.v_2 longHandledRef) {
        this.longHandledRef = longHandledRef;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int flag = ChatMessageView.DEFAULT_FLAG;
        dn.v_2 longHandled = this.longHandledRef;
        dn.m_2.f(longHandled, "$longHandled");
        // Action 1 is MotionEvent.ACTION_UP. Any other event is passed on unhandled.
        if (motionEvent.getAction() != 1) {
            return false;
        }
        boolean handled = longHandled.a;
        // The flag is reset so the next touch starts fresh, and its previous value is returned as
        // the consumed result.
        longHandled.a = false;
        return handled;
    }
}
