/*
 * Builds and shows a fresh figure-mode picker each time the whiteboard's figure button is clicked.
 * onClick recovers the web view and the controls binding from the two untyped fields, inflates a
 * popup holding rectangle, circle and triangle entries, and marks the entry that matches the web
 * view's current mode. Each entry gets a mode listener that also holds the popup. The popup is
 * tracked in the web view's popupWindows list, reports its dismissal to the web view, and opens
 * anchored to the binding's modeFigure view.
 */
package panels;

import android.view.View;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import app.compat.PopupCompat;
import app.ui.util.ViewUtils;
import app.ui.widgets.WhiteboardMode;
import app.ui.widgets.WebViewDismissListenerC;
import app.ui.controls.RectModeClickListener;
import app.ui.controls.CircleModeClickListener;
import app.ui.controls.TriangleModeClickListener;
import com.brilaro.student.databinding.WhiteboardControlsBinding;
import com.brilaro.student.databinding.WhiteboardModeItemBinding;
import com.brilaro.student.databinding.WhiteboardModeSelectDialogBinding;
import com.brilaro.student.views.TouchableWebView;
import com.brilaro.students.R;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * The whiteboard's figure button (WhiteboardPopupClickListener's web-view case): a popup to pick a rectangle, circle or triangle.
 */
public final class ReactionFigureClick implements View.OnClickListener {
    public final int kind;
    /**
     * Cast in onClick to TouchableWebView; any other type throws ClassCastException there.
     */
    public final Object first;
    /**
     * Cast in onClick to WhiteboardControlsBinding, whose modeFigure view anchors the popup.
     */
    public final Object second;

    public ReactionFigureClick(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Starts true and is cleared below unless the current mode is the triangle one, which
        // gives the triangle entry its selected state.
        boolean selected = true;
        TouchableWebView touchableWebView = (TouchableWebView) first;
        WhiteboardControlsBinding whiteboardControlsBinding = (WhiteboardControlsBinding) second;
        List<String> list = TouchableWebView.COLOR_PALETTE;
        // A null field passes the casts above but stops here with an exception naming it, before
        // anything is inflated.
        Intrinsics.checkNotNullParameter(touchableWebView, "this$0");
        Intrinsics.checkNotNullParameter(whiteboardControlsBinding, "$whiteboardControlsBinding");
        // A new popup layout is inflated on every click, so each click adds another PopupWindow to
        // popupWindows.
        WhiteboardModeSelectDialogBinding inflate = WhiteboardModeSelectDialogBinding.inflate(LayoutInflater.from(touchableWebView.getContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // -2 is WRAP_CONTENT for width and height, and true makes the popup focusable.
        final PopupWindow popupWindow2 = new PopupWindow(inflate.getRoot(), -2, -2, true);
        // Registered with the view before it is shown.
        touchableWebView.popupWindows.add(popupWindow2);
        WhiteboardModeItemBinding inflate2 = WhiteboardModeItemBinding.inflate(LayoutInflater.from(touchableWebView.getContext()));
        // Rectangle entry: icon, selected state, click listener, then added to the popup's
        // content; the circle and triangle entries repeat these steps.
        inflate2.image.setImageResource(R.drawable.whiteboard_rect);
        // Marks the entry for the current mode, so the picker opens with it highlighted.
        inflate2.wrapper.setSelected(touchableWebView.getCurrentMode() == WhiteboardMode.RECT);
        FrameLayout root = inflate2.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Each entry dismisses the popup itself after switching mode; kind 1 selects that
        // branch here.
        ViewUtils.setThrottledClickListener(root, new RectModeClickListener(touchableWebView, popupWindow2, 1));
        // Each entry gets whiteboard_mode_size for both width and height, so the wrap-content
        // popup grows with the number of entries.
        inflate.content.addView(root, touchableWebView.getResources().getDimensionPixelSize(R.dimen.whiteboard_mode_size), touchableWebView.getResources().getDimensionPixelSize(R.dimen.whiteboard_mode_size));
        WhiteboardModeItemBinding inflate3 = WhiteboardModeItemBinding.inflate(LayoutInflater.from(touchableWebView.getContext()));
        inflate3.image.setImageResource(R.drawable.whiteboard_circle);
        inflate3.wrapper.setSelected(touchableWebView.getCurrentMode() == WhiteboardMode.CIRCLE);
        FrameLayout root2 = inflate3.rootView;
        Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
        // The circle entry's listener takes the same argument order and kind as the rectangle's.
        ViewUtils.setThrottledClickListener(root2, new CircleModeClickListener(touchableWebView, popupWindow2, 1));
        inflate.content.addView(root2, touchableWebView.getResources().getDimensionPixelSize(R.dimen.whiteboard_mode_size), touchableWebView.getResources().getDimensionPixelSize(R.dimen.whiteboard_mode_size));
        WhiteboardModeItemBinding inflate4 = WhiteboardModeItemBinding.inflate(LayoutInflater.from(touchableWebView.getContext()));
        inflate4.image.setImageResource(R.drawable.whiteboard_triagle);
        FrameLayout frameLayout = inflate4.wrapper;
        if (touchableWebView.getCurrentMode() != WhiteboardMode.TRIAGLE) {
            selected = false;
        }
        frameLayout.setSelected(selected);
        FrameLayout root3 = inflate4.rootView;
        Intrinsics.checkNotNullExpressionValue(root3, "getRoot(...)");
        // Argument order differs from the two entries above: kind comes first, and 2
        // reaches the triangle branch.
        ViewUtils.setThrottledClickListener(root3, new TriangleModeClickListener(2, touchableWebView, popupWindow2));
        // Added last, so the triangle is the final child of the content.
        inflate.content.addView(root3, touchableWebView.getResources().getDimensionPixelSize(R.dimen.whiteboard_mode_size), touchableWebView.getResources().getDimensionPixelSize(R.dimen.whiteboard_mode_size));
        // Colour 0 is fully transparent, so only the inflated entries are visible.
        popupWindow2.setBackgroundDrawable(new ColorDrawable(0));
        // PopupCompat.configure runs only on API 29 and above.
        if (Build.VERSION.SDK_INT >= 29) {
            PopupCompat.configure(popupWindow2);
        }
        // Runs on every dismissal, whether an entry closes the popup or a touch lands outside the
        // focusable popup.
        popupWindow2.setOnDismissListener(new WebViewDismissListenerC(touchableWebView));
        // The negative y offset lifts the popup by one mode-item height. 8388693 is
        // Gravity.BOTTOM | Gravity.END (0x800005 | 0x50).
        popupWindow2.showAsDropDown(whiteboardControlsBinding.modeFigure, 0, -touchableWebView.getResources().getDimensionPixelSize(R.dimen.whiteboard_mode_size), 8388693);
    }
}
