/*
 * Dispatches a click by variant to one of four behaviours, using two untyped slots, first and
 * second, whose types depend on the variant. Variant 0 reports a picked background color and
 * variant 1 passes a participant to a callback. Variant 2 builds and shows a volume popup beside
 * the playback controls. Any other value flips a tag on the clicked view and rebinds a picture.
 * Slots of the wrong type fail with ClassCastException when the view is clicked.
 */
package app.background2;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Size;
import android.view.View;
import android.widget.PopupWindow;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import app.background3.VirtualBackground;
import app.members.UiParticipant;
import app.playback.ui.PopupDismissListener;
import app.playback.ui.SpeedSeekBarListener;
import app.poll2.VeldaTroUiData;
import app.screen.UiPlayback;
import app.ui.widgets.VeldaTroHolder;
import com.brilaro.student.databinding.DialogVolumeBinding;
import com.brilaro.student.screens.playback.PlaybackControlsView;
import com.brilaro.student.screens.playback.PlaybackController;
import conference.usecases.PlaybackVolumeData;
import kotlin.jvm.functions.Function1;

public final class ViewClickListener implements View.OnClickListener {
    public final int variant;
    public final Object first;
    public final Object second;

    public ViewClickListener(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        int fallback = 0;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0: {
                Function1 click = (Function1) first;
                jl.a_2 holder = (jl.a_2) second;
                VirtualBackground.Color color = ((PickerItem.Color) holder.u()).color;
                // A null VirtualBackground.Color yields fallback, which is 0, so the callback
                // always receives an int.
                click.invoke(color != null ? color.getColor() : fallback);
                return;
            }
            case 1: {
                Function1 disableVideo = (Function1) first;
                UiParticipant participant = (UiParticipant) second;
                disableVideo.invoke(participant);
                return;
            }
            case 2: {
                PlaybackController controller = (PlaybackController) first;
                UiPlayback playback = (UiPlayback) second;
                // The popup content is inflated anew on every click, so each click creates a
                // separate window.
                DialogVolumeBinding binding = DialogVolumeBinding.inflate(controller.inflater);
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                View root = binding.rootView;
                // The root is measured before any window exists, so its measured width and height
                // can both size the popup and place it.
                root.measure(widthSpec, heightSpec);
                Size size = new Size(root.getMeasuredWidth(), root.getMeasuredHeight());
                PlaybackVolumeData volume = playback.volume;
                int max = volume.level.max;
                AppCompatSeekBar seekBar = binding.seekBar;
                // The bar's range and position come from the playback's volume level, so it opens
                // at the current volume. The max is set before the progress so that the progress
                // is not clamped to the bar's previous max.
                seekBar.setMax(max);
                seekBar.setProgress(volume.level.current);
                seekBar.setOnSeekBarChangeListener(new SpeedSeekBarListener(controller, playback));
                PopupWindow window = new PopupWindow(root, size.getWidth(), size.getHeight(), true);
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setOverlapAnchor(true);
                if (Build.VERSION.SDK_INT >= 29) {
                    f2.o_2.d(window);
                }
                // Place the volume popup above and to the left of the volume button
                int[] location = new int[2];
                PlaybackControlsView controls = controller.controlsView;
                controls.getBinding().volumeButton.getLocationOnScreen(location);
                AppCompatImageView anchor = controls.getBinding().volumeButton;
                // Example: with the button at screen x 500 and 80 pixels wide, and a popup 200 by
                // 300, x is 300 and the popup's left edge is 380. Its right edge then lines up
                // with the button's right edge at 580, and its top is location[1] minus 300.
                int x = location[0] - size.getWidth();
                window.showAtLocation(anchor, 8388659, controls.getBinding().volumeButton.getMeasuredWidth() + x,
                        location[1] - size.getHeight());
                window.setOnDismissListener(new PopupDismissListener(window));
                // Storing the window in popupTracker.windows and in volumePopup leaves the
                // controller holding a reference to it after this method returns.
                controller.popupTracker.windows.add(window);
                controller.volumePopup = window;
                return;
            }
            default: {
                VeldaTroHolder holder = (VeldaTroHolder) first;
                VeldaTroUiData item = (VeldaTroUiData) second;
                // A null tag becomes "expanded" and a non-null tag becomes null, so the picture is
                // rebound after each click with the state flipped.
                if (view.getTag() == null) {
                    view.setTag("expanded");
                } else {
                    view.setTag(null);
                }
                VeldaTroHolder.bindPicture(holder, item);
                return;
            }
        }
    }
}
