/*
 * Applies the color chosen in a color-picker dialog when its button is pressed, then shows the
 * activity window's system bars again.
 */
package app.background2;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Window;
import app.ui.util.ViewUtils;
import com.brilaro.student.databinding.ColorPickerDialogBinding;
import com.brilaro.student.screens.background.BackgroundSelectViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ColorDialogClickListener implements DialogInterface.OnClickListener {
    public final ColorPickerDialogBinding $binding;
    public final BackgroundSelectFragment fragment;

    public ColorDialogClickListener(BackgroundSelectFragment backgroundSelectFragment, ColorPickerDialogBinding colorPickerDialogBinding) {
        this.fragment = backgroundSelectFragment;
        this.$binding = colorPickerDialogBinding;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        BackgroundSelectFragment fragment = this.fragment;
        ColorPickerDialogBinding binding = this.$binding;
        BackgroundSelectViewModel model = fragment.getViewModel();
        // The color is read when the button is pressed, so the picker's value at that moment is
        // used, not the value it had when the dialog was created.
        int color = binding.colorPicker.getColor();
        // Storing the color runs as a coroutine in the view model's scope. This method does not
        // wait for it, so the system-bar step below runs at once.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectColorSuspend(model, color, null));
        // getActivity returns null once the fragment is detached. In that case the bars are left
        // alone, but the color is still applied.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                ViewUtils.showSystemBarsForWindow(window);
            }
        }
    }
}
