package app.background2;

import com.brilaro.student.databinding.ColorPickerDialogBinding;

/**
 * Previews each picked color by painting the current swatch with the value in envelope.a.
 */
public final class ColorPickListener implements nl.a_2 {
    public final ColorPickerDialogBinding $binding;

    public ColorPickListener(ColorPickerDialogBinding colorPickerDialogBinding) {
        this.$binding = colorPickerDialogBinding;
    }

    @Override
    public final void a(ll.b_2 envelope) {
        ColorPickerDialogBinding binding = this.$binding;
        int color = envelope.a;
        binding.current.setBackgroundColor(color);
    }
}
