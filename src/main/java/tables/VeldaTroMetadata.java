/*
 * Handles clicks with two behaviours chosen by type. Type 0 passes the bound item of an
 * adapter-delegate view holder to a callback. Any other type clears the whiteboard selection in a
 * TouchableWebView and opens a color picker popup anchored to the mode-color control. The palette
 * is split into rows of five swatches, the current color gets a check mark, and each swatch gets a
 * ColorPickClickListener. The popup is added to the web view's popupWindows list and given a
 * dismiss listener.
 */
package tables;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.brilaro.student.databinding.ColorPickerItemBinding;
import com.brilaro.student.databinding.ColorSelectDialogBinding;
import com.brilaro.student.databinding.WhiteboardControlsBinding;
import com.brilaro.student.views.TouchableWebView;
import com.brilaro.students.R;

import app.ui.util.ViewUtils;
import app.ui.widgets.ColorPickClickListener;
import app.ui.widgets.WebViewDismissListenerA;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

public final class VeldaTroMetadata implements View.OnClickListener {
    /**
     * Chooses the branch in onClick, and with it how first and second are cast; mismatched
     * arguments fail with ClassCastException on click.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public VeldaTroMetadata(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Function1 function1 = (Function1) this.first;
                AdapterDelegateViewBindingViewHolder delegateBindingBuilder = (AdapterDelegateViewBindingViewHolder) this.second;
                Intrinsics.checkNotNullParameter(function1, "$join");
                Intrinsics.checkNotNullParameter(delegateBindingBuilder, "$this_adapterDelegateViewBinding");
                // The item is read at click time, so the callback gets whatever item the holder is
                // bound to at that moment.
                function1.invoke(delegateBindingBuilder.getItem());
                return;
            default:
                TouchableWebView touchableWebView = (TouchableWebView) this.first;
                WhiteboardControlsBinding whiteboardControlsBinding = (WhiteboardControlsBinding) this.second;
                List list = TouchableWebView.COLOR_PALETTE;
                Intrinsics.checkNotNullParameter(touchableWebView, "this$0");
                Intrinsics.checkNotNullParameter(whiteboardControlsBinding, "$binding");
                // Clears the page selection before the picker opens; the null callback discards
                // the script's result.
                touchableWebView.evaluateJavascript("window.deselectAll()", null);
                ColorSelectDialogBinding inflate = ColorSelectDialogBinding.inflate(LayoutInflater.from(touchableWebView.getContext()));
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                // -2 is WRAP_CONTENT in both dimensions, and true makes the popup focusable.
                PopupWindow popupWindow = new PopupWindow(inflate.rootView, -2, -2, true);
                touchableWebView.popupWindows.add(popupWindow);
                List list2 = TouchableWebView.COLOR_PALETTE;
                // The palette is laid out in rows of five colors.
                int size = list2.size() / 5;
                // Integer division drops a trailing partial row, so 12 colors give 2 rows and the
                // last 2 colors get no swatch.
                IntIterator it = RangesKt.until(0, size).iterator();
                while (it.hasNext()) {
                    int row = it.nextInt();
                    // Row r covers palette indices 5r to 5r+4, so row 1 is indices 5 to 9.
                    List subList = list2.subList(row * 5, (row + 1) * 5);
                    ViewGroup viewGroup = new LinearLayout(touchableWebView.getContext());
                    Iterator it2 = subList.iterator();
                    while (it2.hasNext()) {
                        String str = (String) it2.next();
                        ColorPickerItemBinding inflate2 = ColorPickerItemBinding.inflate(LayoutInflater.from(touchableWebView.getContext()));
                        Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
                        // Each palette entry must be a string Color.parseColor accepts, or this
                        // throws IllegalArgumentException.
                        GradientDrawable createColorDrawable = touchableWebView.createColorDrawable(Color.parseColor(str), false);
                        inflate2.color.setImageDrawable(createColorDrawable);
                        FrameLayout frameLayout = inflate2.rootView;
                        Intrinsics.checkNotNullExpressionValue(frameLayout, "getRoot(...)");
                        // The listener receives this swatch's color string and the popup it
                        // belongs to.
                        ViewUtils.setThrottledClickListener(frameLayout, new ColorPickClickListener(touchableWebView, str, popupWindow));
                        View checkView = inflate2.check;
                        Intrinsics.checkNotNullExpressionValue(checkView, "check");
                        // 0 is VISIBLE and 8 is GONE. Only a swatch equal to currentColor shows
                        // its check, and if none matches, no check is shown.
                        checkView.setVisibility(Intrinsics.areEqual(str, touchableWebView.currentColor) ? 0 : 8);
                        viewGroup.addView(frameLayout, new ViewGroup.LayoutParams(touchableWebView.getResources().getDimensionPixelSize(R.dimen.color_item_size), touchableWebView.getResources().getDimensionPixelSize(R.dimen.color_item_size)));
                    }
                    // Each row becomes a single child of the colors container.
                    inflate.colors.addView(viewGroup, new ViewGroup.LayoutParams(-2, -2));
                }
                popupWindow.setOnDismissListener(new WebViewDismissListenerA(touchableWebView));
                // An upward offset of one swatch size per row lifts the popup by the palette's
                // height. Example: 3 rows of 40 px swatches give -120.
                int dimensionPixelSize = (-touchableWebView.getResources().getDimensionPixelSize(R.dimen.color_item_size)) * size;
                // 8388693 is Gravity.BOTTOM|END, which showAsDropDown uses to line up the popup's
                // end edge with the anchor's.
                popupWindow.showAsDropDown(whiteboardControlsBinding.modeColor, 0, dimensionPixelSize, 8388693);
                return;
        }
    }
}
