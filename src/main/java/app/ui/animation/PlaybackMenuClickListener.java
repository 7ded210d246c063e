package app.ui.animation;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.compat.PopupCompat;
import app.notes.ui.DismissHandler;
import app.ui.util.ViewUtils;

import com.brilaro.student.databinding.ViewPlaybackMenuPopupBinding;
import com.brilaro.student.ui.view.VideoHolderView;
import com.brilaro.students.R;

/**
 * Displays a popup menu when the "more" button within the video holder view is clicked.
 * The menu contains various options for managing the seat's mic settings and role,
 * such as blocking/unblocking the mic, making the student a host, and muting/requesting unmute.
 */
public class PlaybackMenuClickListener  implements View.OnClickListener {

    public final VideoHolderView videoHolder;
    public final StudentInfo seat;
    public final SeatControlPresenter presenter;

    /**
     * Constructs a {@link PlaybackMenuClickListener} with the necessary video holder view,
     * student info, and presenter.
     */
    public PlaybackMenuClickListener(VideoHolderView videoHolder, StudentInfo seat, SeatControlPresenter presenter) {
        this.videoHolder = videoHolder;
        this.seat = seat;
        this.presenter = presenter;
    }

    /**
     * Handles the click event for the "more" button in the video holder view.
     * Shows a popup menu with various options related to managing the seat's playback settings.
     */
    @Override
    public void onClick(View v) {
        var context = videoHolder.getContext();
        var binding = ViewPlaybackMenuPopupBinding.inflate(LayoutInflater.from(context));
        var view = binding.rootLayout;
        // The popup width is taken from the chat reactions window dimension. The height wraps its
        // content.
        var windowWidth = videoHolder.getResources().getDimensionPixelSize(R.dimen.chat_reactions_window_width);
        // A focusable window, so a touch outside dismisses it.
        var window = new PopupWindow(view, windowWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOverlapAnchor(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PopupCompat.configureForApi29(window);
        }
        // Measured at the fixed width with unbounded height, so the content height is known before
        // showing.
        view.measure(View.MeasureSpec.makeMeasureSpec(windowWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        var anchorPos = new int[2];
        // The popup is placed at the screen position of the more button, with its top-left corner
        // at the button's top-left.
        videoHolder.binding.moreBtn.getLocationOnScreen(anchorPos);
        var blockMic = binding.blockMic;
        // Block and unblock are exclusive: exactly one shows, depending on micBlocked.
        blockMic.setVisibility(seat.micBlocked ? View.GONE : View.VISIBLE);
        var unBlockMic = binding.unBlockMic;
        unBlockMic.setVisibility(seat.micBlocked ? View.VISIBLE : View.GONE);
        var requestUnMute = binding.requestUnmute;
        // With the mic blocked, neither mute nor request-unmute shows. Otherwise request-unmute
        // shows when muted and mute shows when unmuted.
        requestUnMute.setVisibility(seat.micBlocked || !seat.muted ? View.GONE : View.VISIBLE);
        var mute = binding.mute;
        mute.setVisibility(seat.micBlocked || seat.muted ? View.GONE : View.VISIBLE);
        window.showAtLocation(videoHolder.binding.moreBtn, Gravity.TOP | Gravity.START, anchorPos[0], anchorPos[1]);

        var presenter = this.presenter;
        var seat = this.seat;
        // The listeners are attached after showing. Each one receives the window so that it can
        // dismiss it after acting.
        ViewUtils.setThrottledClickListener(blockMic, new BlockMicClickListener(presenter, seat, window, videoHolder));
        // Kind 0 on MultiActionClickListener selects the unblock-mic branch.
        ViewUtils.setThrottledClickListener(unBlockMic, new MultiActionClickListener(presenter, seat, window, videoHolder, 0));
        var makeHost =  binding.makeHost;
        ViewUtils.setThrottledClickListener(makeHost, new MakeHostClickListener(presenter, seat, window, videoHolder));
        ViewUtils.setThrottledClickListener(mute, new MuteClickListener(presenter, seat, window, videoHolder));
        // Any kind other than 0 on PollActionClickListener selects the request-unmute branch.
        ViewUtils.setThrottledClickListener(requestUnMute, new PollActionClickListener(presenter, seat, window, videoHolder, 1));
        // DismissHandler is given the holder and 1 on dismiss.
        window.setOnDismissListener(new DismissHandler(videoHolder, 1));
    }
}
