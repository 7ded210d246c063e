/*
 * Handles clicks for two different actions chosen by an int kind, keeping four untyped arguments
 * whose meaning depends on that kind. Kind 0 unblocks a seat's mic through the presenter,
 * dismisses the popup and shows the system bars for the video holder. Any other kind calls a
 * three-argument download function with the chat message's file location, a file name and a file
 * type.
 */
package app.ui.animation;

import android.view.View;
import android.widget.PopupWindow;

import app.chat.ChatItem;
import app.ui.util.ViewUtils;

import com.brilaro.student.ui.view.VideoHolderView;
import kotlin.jvm.functions.Function3;

public class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The parameter names fit only kind 0; the arguments must match the types cast in onClick for
     * the chosen kind, or the click throws ClassCastException.
     */
    public MultiActionClickListener(Object presenter, Object seat, Object window, Object videoHolder, int kind) {
        this.kind = kind;
        this.first = presenter;
        this.second = seat;
        this.third = window;
        this.fourth = videoHolder;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                var presenter = (SeatControlPresenter) first;
                var seat = (StudentInfo) second;
                var window = (PopupWindow) third;
                var videoHolder = (VideoHolderView) fourth;

                presenter.unblockMic(seat);
                window.dismiss();
                ViewUtils.showSystemBarsForView(videoHolder);
                break;
            }
            default: {
                // Download action from a Q&A message
                var download = (Function3) first;
                var item = (ChatItem) second;
                var fileName = (String) third;
                var fileType = (String) fourth;

                download.invoke(item.message.getFileLocation(), fileName, fileType);
                break;
            }
        }
    }
}
