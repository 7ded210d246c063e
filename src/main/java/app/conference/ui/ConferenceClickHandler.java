package app.conference.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import app.chat.ChatMessage;
import app.chat.NotificationEvent;
import com.brilaro.student.databinding.DialogVolumeBinding;
import com.brilaro.student.screens.conference.ConferenceFragment;
import com.brilaro.student.views.CurrentUserControlsView;
import com.brilaro.students.R;
import app.ui.controls.ControlActionClickListener;
import kotlin.jvm.functions.Function1;
import app.media.events.VideoClipVolume;
import popup.PopupCompat;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import app.ui.util.ViewUtils;

/**
 * One click listener shared by several screens; id picks the branch, and target and argument are
 * cast to the types that branch expects, so a mismatched id and pair fails with ClassCastException
 * on click.
 */
public final class ConferenceClickHandler implements View.OnClickListener {
    public final int id;
    public final Object target;
    public final Object argument;

    public ConferenceClickHandler(int id, Object target, Object argument) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        Object argument = this.argument;
        Object target = this.target;
        switch (id) {
            case 0:
                new LeaveClassMenuClickListener((AlertDialog) target, (ConferenceFragment) argument).onClick(view);
                return;
            case 1:
                VideoClipViewHolder videoClipViewHolder = (VideoClipViewHolder) target;
                VideoClipVolume videoClipVolume = (VideoClipVolume) argument;
                int viewType = VideoClipViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(videoClipViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(videoClipVolume, "$videoClipVolume");
                AppCompatImageView appCompatImageView = videoClipViewHolder.volumeButton;
                // Clears any tint on the volume button while the popup is open;
                // PopupDismissListener takes over once the popup closes.
                appCompatImageView.setColorFilter(null);
                DialogVolumeBinding dialogVolumeBinding = DialogVolumeBinding.bind(LayoutInflater.from(appCompatImageView.getContext()).inflate(R.layout.dialog_volume, null, false));
                int dimensionPixelSize = appCompatImageView.getContext().getResources().getDimensionPixelSize(R.dimen.padding_8);
                // Measured with UNSPECIFIED specs so the popup can be sized to the layout's
                // natural width and height before it is shown.
                dialogVolumeBinding.rootView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                View rootView = dialogVolumeBinding.rootView;
                Size size = new Size(rootView.getMeasuredWidth(), rootView.getMeasuredHeight());
                ProgressChangeListener progressChangeListener = new ProgressChangeListener(videoClipViewHolder);
                AppCompatSeekBar seekBar = dialogVolumeBinding.seekBar;
                seekBar.setOnSeekBarChangeListener(progressChangeListener);
                // Max is set before progress so the progress is not clamped to the seek bar's
                // previous max.
                seekBar.setMax(videoClipVolume.max);
                seekBar.setProgress(videoClipVolume.volume);
                // Focusable popup, so touches outside it dismiss it.
                PopupWindow popupWindow = new PopupWindow(rootView, size.getWidth(), size.getHeight(), true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow.setOverlapAnchor(true);
                if (Build.VERSION.SDK_INT >= 29) {
                    PopupCompat.applyApi29Options(popupWindow);
                }
                int[] location = new int[2];
                appCompatImageView.getLocationOnScreen(location);
                // Places the popup to the left of the button with a padding_8 gap, centred
                // vertically on it. Example: button at x=500, popup 200 wide, gap 16 gives x=284;
                // popup 120 tall, button 48 tall gives y = top − 36.
                popupWindow.showAtLocation(appCompatImageView, 8388659, (location[0] - size.getWidth()) - dimensionPixelSize, location[1] - ((size.getHeight() - appCompatImageView.getMeasuredHeight()) / 2));
                popupWindow.setOnDismissListener(new PopupDismissListener(videoClipViewHolder));
                // Kept on the holder so it can reach the popup and its seek bar later.
                videoClipViewHolder.volumePopup = popupWindow;
                videoClipViewHolder.volumeBinding = dialogVolumeBinding;
                return;
            case 2:
                new app.deeplink.ChatNotificationClickListener((AdapterDelegateViewBindingViewHolder) target, (Function1) argument).onClick(view);
                return;
            default:
                CurrentUserControlsView currentUserControlsView = (CurrentUserControlsView) target;
                ControlActionClickListener controlActionClickListener = (ControlActionClickListener) argument;
                int none = CurrentUserControlsView.NONE;
                Intrinsics.checkNotNullParameter(currentUserControlsView, "this$0");
                Intrinsics.checkNotNullParameter(controlActionClickListener, "$micListener");
                // A fully transparent controls view ignores clicks, so a hidden mic button cannot
                // be pressed.
                if (currentUserControlsView.getAlpha() != 0.0f) {
                    Intrinsics.checkNotNull(view);
                    controlActionClickListener.onClick(view);
                    return;
                }
                return;
        }
    }
}
