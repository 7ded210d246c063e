/*
 * Opens a volume slider next to a video clip's volume button. Each click inflates a fresh slider
 * layout, measures it, loads the clip volume's max and level into its seek bar and shows it in a
 * focusable popup to the button's left. Slider moves go to ProgressChangeListener and the popup's
 * closing goes to PopupDismissListener. Both are built on the same holder, which also keeps the
 * popup and its binding.
 */
package app.conference.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.brilaro.student.databinding.DialogVolumeBinding;
import com.brilaro.students.R;
import app.media.events.VideoClipVolume;
import app.compat.PopupCompat;
import kotlin.jvm.internal.Intrinsics;

/**
 * The video clip page's volume button (ConferenceClickHandler case 1): opens the volume slider in
 * a popup beside the button.
 */
public final class VideoClipVolumeClickListener implements View.OnClickListener {
    /**
     * The VideoClipViewHolder, cast back on each click.
     */
    public final Object target;
    /**
     * The VideoClipVolume, read at each click for the slider's range and starting level.
     */
    public final Object argument;

    public VideoClipVolumeClickListener(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object argument = this.argument;
        Object target = this.target;
        VideoClipViewHolder videoClipViewHolder = (VideoClipViewHolder) target;
        VideoClipVolume videoClipVolume = (VideoClipVolume) argument;
        int viewType = VideoClipViewHolder.VIEW_TYPE;
        Intrinsics.checkNotNullParameter(videoClipViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(videoClipVolume, "$videoClipVolume");
        AppCompatImageView appCompatImageView = videoClipViewHolder.volumeButton;
        // Clears any tint on the volume button while the popup is open;
        // PopupDismissListener takes over once the popup closes.
        appCompatImageView.setColorFilter(null);
        // Inflated with no parent, so a new, unattached slider layout is built on every click.
        DialogVolumeBinding dialogVolumeBinding = DialogVolumeBinding.bind(LayoutInflater.from(appCompatImageView.getContext()).inflate(R.layout.dialog_volume, null, false));
        // Gap between the popup and the button, in pixels for the screen's density.
        int dimensionPixelSize = appCompatImageView.getContext().getResources().getDimensionPixelSize(R.dimen.padding_8);
        // Measured with UNSPECIFIED specs so the popup can be sized to the layout's
        // natural width and height before it is shown.
        dialogVolumeBinding.rootView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        View rootView = dialogVolumeBinding.rootView;
        Size size = new Size(rootView.getMeasuredWidth(), rootView.getMeasuredHeight());
        // The listener is attached before max and progress are set, so those two calls can already
        // reach it with the clip's current volume.
        ProgressChangeListener progressChangeListener = new ProgressChangeListener(videoClipViewHolder);
        AppCompatSeekBar seekBar = dialogVolumeBinding.seekBar;
        seekBar.setOnSeekBarChangeListener(progressChangeListener);
        // Max is set before progress so the progress is not clamped to the seek bar's
        // previous max.
        seekBar.setMax(videoClipVolume.getMax());
        seekBar.setProgress(videoClipVolume.getVolume());
        // Focusable popup, so touches outside it dismiss it.
        PopupWindow popupWindow = new PopupWindow(rootView, size.getWidth(), size.getHeight(), true);
        // Colour 0 gives the popup a fully transparent window background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOverlapAnchor(true);
        if (Build.VERSION.SDK_INT >= 29) {
            // Options that need API 29 go through PopupCompat, and older versions show the popup
            // without them.
            PopupCompat.applyApi29Options(popupWindow);
        }
        int[] location = new int[2];
        // Fills location with the button's x and y on screen, which are the base for the popup's
        // position.
        appCompatImageView.getLocationOnScreen(location);
        // Places the popup to the left of the button with a padding_8 gap, centred
        // vertically on it. Example: button at x=500, popup 200 wide, gap 16 gives x=284;
        // popup 120 tall, button 48 tall gives y = top − 36.
        popupWindow.showAtLocation(appCompatImageView, 8388659, (location[0] - size.getWidth()) - dimensionPixelSize, location[1] - ((size.getHeight() - appCompatImageView.getMeasuredHeight()) / 2));
        popupWindow.setOnDismissListener(new PopupDismissListener(videoClipViewHolder));
        // Kept on the holder so it can reach the popup and its seek bar later.
        videoClipViewHolder.volumePopup = popupWindow;
        videoClipViewHolder.volumeBinding = dialogVolumeBinding;
    }
}
