/*
 * Click handler for one colour swatch in the sticky-note dialog. Each swatch gets its own instance
 * holding its colour. A click passes the dialog binding, that colour, the list of swatch views and
 * the current-colour holder to TouchableWebView.updateColorSelection.
 */
package app.ui.widgets;

import android.view.View;

import com.brilaro.student.databinding.StickyNoteDialogBinding;
import com.brilaro.student.views.TouchableWebView;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ColorApplyClickListener implements View.OnClickListener {

    public final String colorValue;

    /**
     * A mutable holder rather than a plain string. Any change that updateColorSelection makes to
     * its element is seen by every other object that holds the same reference.
     */
    public final Ref.ObjectRef currentColorRef;

    public final StickyNoteDialogBinding dialogBinding;

    public final List colorViews;

    public ColorApplyClickListener(StickyNoteDialogBinding dialogBinding, String colorValue, List colorViews, Ref.ObjectRef currentColorRef) {
        this.colorValue = colorValue;
        this.currentColorRef = currentColorRef;
        this.dialogBinding = dialogBinding;
        this.colorViews = colorViews;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        List<String> palette = TouchableWebView.COLOR_PALETTE;
        String color = this.colorValue;
        Intrinsics.checkNotNullParameter(color, "$color");
        Ref.ObjectRef currentColor = this.currentColorRef;
        Intrinsics.checkNotNullParameter(currentColor, "$currentColor");
        StickyNoteDialogBinding binding = this.dialogBinding;
        Intrinsics.checkNotNullParameter(binding, "$binding");
        List views = this.colorViews;
        Intrinsics.checkNotNullParameter(views, "$views");
        // The selection logic lives in updateColorSelection; this listener only carries the values
        // it was built with.
        TouchableWebView.updateColorSelection(binding, color, views, currentColor);
    }
}
