/*
 * Kind 0 runs a copy callback and then closes its popup window; every other kind hands the click,
 * with the same kind and stored objects, to clicks.OpenLinkDrawing.
 */
package app.chat.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import app.compat.PopupCompat;
import app.ui.util.ViewUtils;
import app.ui.widgets.DispatchingClickListener;
import app.ui.widgets.WebViewDismissListenerB;
import app.ui.widgets.WhiteboardMode;
import com.brilaro.student.databinding.WhiteboardControlsBinding;
import com.brilaro.student.databinding.WhiteboardModeItemBinding;
import com.brilaro.student.databinding.WhiteboardModeSelectDialogBinding;
import com.brilaro.student.views.TouchableWebView;
import com.brilaro.students.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class WhiteboardModeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object binding;
    /**
     * Holds the first constructor argument, a Function0 for kind 0, while binding holds the
     * second, the PopupWindow for kind 0.
     */
    public final Object window;

    public WhiteboardModeClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        // obj is stored in window and obj2 in binding, the reverse of the field declaration order.
        this.window = obj;
        this.binding = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Function0 function0 = (Function0) this.window;
                PopupWindow popupWindow = (PopupWindow) this.binding;
                Intrinsics.checkNotNullParameter(function0, "$copy");
                Intrinsics.checkNotNullParameter(popupWindow, "$window");
                // The callback runs before the popup closes; if it throws, dismiss is skipped and
                // the popup stays open.
                function0.invoke();
                popupWindow.dismiss();
                return;
            }
            default: {
                // A new OpenLinkDrawing is created per click and gets the kind and both objects in
                // the order they were given to the constructor.
                new clicks.OpenLinkDrawing(this.kind, this.window, this.binding).onClick(view);
                return;
            }
        }
    }
}
