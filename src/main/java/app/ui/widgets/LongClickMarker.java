/*
 * Long-click handler for a chat message. It records in a shared flag that a long press happened,
 * then runs the long-click action. When LongPressTouchListener is given the same holder, it reads
 * and clears this flag as the finger lifts.
 */
package app.ui.widgets;

import android.view.View;

import com.brilaro.student.views.ChatMessageView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LongClickMarker implements View.OnLongClickListener {

    public final Ref.BooleanRef longHandledRef;

    public final Function0 longClickAction;

    public LongClickMarker(Ref.BooleanRef longHandledRef, Function0 longClickAction) {
        this.longHandledRef = longHandledRef;
        this.longClickAction = longClickAction;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int flag = ChatMessageView.DEFAULT_FLAG;
        Ref.BooleanRef longHandled = this.longHandledRef;
        Intrinsics.checkNotNullParameter(longHandled, "$longHandled");
        Function0 longClick = this.longClickAction;
        Intrinsics.checkNotNullParameter(longClick, "$longClick");
        // Set before the action runs, so the flag is already true even if the action throws.
        longHandled.element = true;
        longClick.invoke();
        // Returning true consumes the long click, so the view's long-click handling stops here.
        return true;
    }
}
