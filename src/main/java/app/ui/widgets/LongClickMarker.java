package app.ui.widgets;

import android.view.View;

import com.brilaro.student.views.ChatMessageView;

/**
 * Marks the long press as handled before running the action. LongPressTouchListener then swallows
 * the following release.
 */
public final class LongClickMarker implements View.OnLongClickListener {

    public final dn.v_2 longHandledRef;

    public final cn.a_2 longClickAction;

    public LongClickMarker(dn.v_2 longHandledRef, cn.a_2 longClickAction) {
        this.longHandledRef = longHandledRef;
        this.longClickAction = longClickAction;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int flag = ChatMessageView.DEFAULT_FLAG;
        dn.v_2 longHandled = this.longHandledRef;
        dn.m_2.f(longHandled, "$longHandled");
        cn.a_2 longClick = this.longClickAction;
        dn.m_2.f(longClick, "$longClick");
        longHandled.a = true;
        longClick.invoke();
        // Returning true consumes the long click, so no regular click is delivered.
        return true;
    }
}
