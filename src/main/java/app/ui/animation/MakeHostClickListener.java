package app.ui.animation;

import android.view.View;
import android.widget.PopupWindow;

import app.ui.util.ViewUtils;

import com.brilaro.student.ui.view.VideoHolderView;

/**
 * Handles the click event for making a student a host.
 * When triggered, this listener promotes the student to a host role and updates the state
 * using the provided {@link SeatControlPresenter}.
 */
public class MakeHostClickListener implements View.OnClickListener {
    public final SeatControlPresenter presenter;
    public final StudentInfo seat;
    public final PopupWindow window;
    public final VideoHolderView videoHolder;

    /**
     * Constructs a {@link View.OnClickListener} to handle the "Make Host" action.
     */
    public MakeHostClickListener(SeatControlPresenter presenter, StudentInfo seat, PopupWindow window, VideoHolderView videoHolder) {
        this.presenter = presenter;
        this.seat = seat;
        this.window = window;
        this.videoHolder = videoHolder;
    }

    /**
     * Called when the view is clicked. It promotes the student to a host, dismisses the popup window,
     * and adjusts the system bars for the associated video holder view.
     */
    @Override
    public void onClick(View view) {
        var window = this.window;
        var videoHolder = this.videoHolder;
        // The presenter is called first, then the popup is dismissed and the system bars are
        // restored.
        presenter.makeHost(seat);
        window.dismiss();
        ViewUtils.showSystemBarsForView(videoHolder);
    }
}
