package app.ui.widgets;

import android.view.View;

import com.brilaro.student.databinding.StickyNoteDialogBinding;
import com.brilaro.student.views.TouchableWebView;

import java.util.List;

/**
 * Colour swatch in the sticky note dialog. Clicking it updates the highlighted swatch and the
 * shared current colour that Save will use.
 */
public final class ColorApplyClickListener implements View.OnClickListener {

    public final String colorValue;

    public final dn.y_2 currentColorRef;

    public final StickyNoteDialogBinding dialogBinding;

    public final List colorViews;

    public ColorApplyClickListener(StickyNoteDialogBinding dialogBinding, String colorValue, List colorViews, dn.y_2 currentColorRef) {
        this.colorValue = colorValue;
        this.currentColorRef = currentColorRef;
        this.dialogBinding = dialogBinding;
        this.colorViews = colorViews;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        List<String> palette = TouchableWebView.COLOR_PALETTE;
        String color = this.colorValue;
        dn.m_2.f(color, "$color");
        dn.y_2 currentColor = this.currentColorRef;
        dn.m_2.f(currentColor, "$currentColor");
        StickyNoteDialogBinding binding = this.dialogBinding;
        dn.m_2.f(binding, "$binding");
        List views = this.colorViews;
        dn.m_2.f(views, "$views");
        TouchableWebView.updateColorSelection(binding, color, views, currentColor);
    }
}
