/*
 * Reacts to the keyboard's Done action in a text field by showing the status bars again for the
 * holder's context.
 */
package app.ui.widgets;

import android.view.KeyEvent;
import android.widget.TextView;

import app.ui.util.SystemBarUtils;
import kotlin.jvm.internal.Intrinsics;

public final class EditorDoneActionListener implements TextView.OnEditorActionListener {

    public final VeldaTroHolder holder;

    public EditorDoneActionListener(VeldaTroHolder holder) {
        this.holder = holder;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        VeldaTroHolder this$0 = this.holder;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // 6 is EditorInfo.IME_ACTION_DONE; other actions skip the status-bar call.
        if (actionId == 6) {
            SystemBarUtils.showStatusBarsForContext(this$0.context);
        }
        // Returning true only for Done marks that action as consumed, so TextView skips its own
        // Done handling. Any other action returns false and keeps the default behaviour.
        if (actionId == 6) {
            return true;
        }
        return false;
    }
}
