package app.ui.animation;

import android.view.View;
import android.widget.PopupWindow;

import app.ui.util.ViewUtils;

import com.brilaro.student.ui.view.VideoHolderView;

/**
 * Handles the click event for blocking a student's mic.
 * When triggered, this listener blocks the student's mic in the associated seat
 * and interacts with the presenter to update the state.
 */
public class BlockMicClickListener implements View.OnClickListener {
    public final SeatControlPresenter presenter;
    public final StudentInfo seat;
    public final PopupWindow window;
    public final VideoHolderView videoHolder;

    /**
     * Constructs a {@link View.OnClickListener} to handle the mic block action.
     */
    public BlockMicClickListener(SeatControlPresenter presenter, StudentInfo seat, PopupWindow window, VideoHolderView videoHolder) {
        this.presenter = presenter;
        this.seat = seat;
        this.window = window;
        this.videoHolder = videoHolder;
    }

    /**
     * Called when the view is clicked. It triggers the presenter to block the mic of
     * the associated student seat, and dismisses the popup window while adjusting system bars.
     */
    @Override
    public void onClick(View view) {
        var window = this.window;
        var videoHolder = this.videoHolder;
        // The presenter is called before the popup is dismissed, then the system bars for the
        // holder are shown again.
        presenter.blockMic(seat);
        window.dismiss();
        ViewUtils.showSystemBarsForView(videoHolder);
    }
}
