/*
 * Keeps the dialog's current swatch in step with the picker. Each envelope the picker reports is
 * painted onto the swatch view, whatever the fromUser flag says, and nothing is stored beyond that
 * view.
 */
package app.background2;

import com.brilaro.student.databinding.ColorPickerDialogBinding;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

/**
 * Previews each picked color by painting the current swatch with the envelope's color.
 */
public final class ColorPickListener implements ColorEnvelopeListener {
    public final ColorPickerDialogBinding $binding;

    public ColorPickListener(ColorPickerDialogBinding colorPickerDialogBinding) {
        this.$binding = colorPickerDialogBinding;
    }

    @Override
    public final void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
        ColorPickerDialogBinding binding = this.$binding;
        int color = envelope.getColor();
        binding.current.setBackgroundColor(color);
    }
}
