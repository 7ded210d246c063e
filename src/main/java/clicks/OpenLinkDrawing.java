/*
 * Handles a tap on the whiteboard's drawing button by building and showing a small popup with two
 * mode items, brush and pen. Each item is inflated from the same item layout and marked selected
 * if it matches the web view's current mode. Each is also wired to a listener that gets both the
 * web view and the popup, so picking a mode can close the popup. The popup is registered in the
 * web view's popupWindows list and gets a WebViewDismissListenerB. It is anchored to modeDrawing
 * from the controls binding.
 */
package clicks;

import android.view.View;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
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
import kotlin.jvm.internal.Intrinsics;

/**
 * The whiteboard's drawing button (WhiteboardModeClickListener's web-view case): a popup to pick the brush or the pen.
 */
public final class OpenLinkDrawing implements View.OnClickListener {
    public final int kind;
    public final Object window;
    public final Object binding;

    public OpenLinkDrawing(int kind, Object window, Object binding) {
        this.kind = kind;
        this.window = window;
        this.binding = binding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both fields are stored as Object, so the click throws ClassCastException unless window
        // is a TouchableWebView and binding is a WhiteboardControlsBinding.
        TouchableWebView touchableWebView = (TouchableWebView) this.window;
        WhiteboardControlsBinding whiteboardControlsBinding = (WhiteboardControlsBinding) this.binding;
        Intrinsics.checkNotNullParameter(touchableWebView, "this$0");
        Intrinsics.checkNotNullParameter(whiteboardControlsBinding, "$whiteboardControlsBinding");
        // A fresh layout and popup are built on every click, so nothing from an earlier popup is
        // reused.
        WhiteboardModeSelectDialogBinding inflate = WhiteboardModeSelectDialogBinding.inflate(LayoutInflater.from(touchableWebView.getContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // -2 is WRAP_CONTENT for width and height. The popup is focusable, so it takes key
        // input such as back while shown.
        PopupWindow popupWindow = new PopupWindow(inflate.rootView, -2, -2, true);
        // The web view keeps every popup it opens in popupWindows.
        touchableWebView.popupWindows.add(popupWindow);
        // The item is inflated with no parent, so its size comes from the addView call below.
        WhiteboardModeItemBinding inflate2 = WhiteboardModeItemBinding.inflate(LayoutInflater.from(touchableWebView.getContext()));
        inflate2.image.setImageResource(R.drawable.whiteboard_brush);
        // Selection marks the mode that is current when the popup opens. It is not
        // refreshed while the popup stays open.
        inflate2.wrapper.setSelected(touchableWebView.getCurrentMode() == WhiteboardMode.BRUSH);
        FrameLayout frameLayout = inflate2.rootView;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "getRoot(...)");
        // The brush item uses DispatchingClickListener kind 1. The pen item below uses
        // PopupActionClickListener kind 3, which switches to pen and closes this popup.
        ViewUtils.setThrottledClickListener(frameLayout, new DispatchingClickListener(1, touchableWebView, popupWindow));
        ViewGroup content = inflate.content;
        // Each item is a square of whiteboard_mode_size pixels.
        content.addView(frameLayout, touchableWebView.getResources().getDimensionPixelSize(R.dimen.whiteboard_mode_size), touchableWebView.getResources().getDimensionPixelSize(R.dimen.whiteboard_mode_size));
        // The pen item repeats the brush item's steps, with its own image and mode check.
        WhiteboardModeItemBinding inflate3 = WhiteboardModeItemBinding.inflate(LayoutInflater.from(touchableWebView.getContext()));
        inflate3.image.setImageResource(R.drawable.whiteboard_pen);
        inflate3.wrapper.setSelected(touchableWebView.getCurrentMode() == WhiteboardMode.PEN);
        FrameLayout frameLayout2 = inflate3.rootView;
        Intrinsics.checkNotNullExpressionValue(frameLayout2, "getRoot(...)");
        ViewUtils.setThrottledClickListener(frameLayout2, new app.conference.ui.WhiteboardPenClickListener(3, touchableWebView, popupWindow));
        content.addView(frameLayout2, touchableWebView.getResources().getDimensionPixelSize(R.dimen.whiteboard_mode_size), touchableWebView.getResources().getDimensionPixelSize(R.dimen.whiteboard_mode_size));
        // Alpha 0 makes the window background transparent, so only the items show.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // PopupCompat.configure runs only from API 29 up; on older versions the popup keeps only
        // the settings made above.
        if (Build.VERSION.SDK_INT >= 29) {
            PopupCompat.configure(popupWindow);
        }
        // The listener is set before the popup is shown, so it runs however the popup closes: a
        // pen pick, the back key or an outside tap.
        popupWindow.setOnDismissListener(new WebViewDismissListenerB(touchableWebView));
        // A negative y lifts the popup by one item size. With a size of 96 px, it sits 96
        // px higher than directly under modeDrawing. 8388693 is Gravity.BOTTOM |
        // Gravity.END.
        int i = -touchableWebView.getResources().getDimensionPixelSize(R.dimen.whiteboard_mode_size);
        popupWindow.showAsDropDown(whiteboardControlsBinding.modeDrawing, 0, i, 8388693);
    }
}
