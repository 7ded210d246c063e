/*
 * Repositions the owner's PopupWindow when the view this listener is attached to changes size, but
 * only while the popup is showing.
 */
package app.listeners;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupLayoutChangeListener
        implements View.OnLayoutChangeListener {
    public final androidx.media3.ui.c_2 owner;

    public PopupLayoutChangeListener(androidx.media3.ui.c_2 inputPlayerView) {
        this.owner = inputPlayerView;
    }

    @Override
    public final void onLayoutChange(View inputView, int inputLeft, int inputTop, int inputRight, int inputBottom, int inputOldLeft, int inputOldTop, int inputOldRight, int inputOldBottom) {
        androidx.media3.ui.c_2 playerControlView = this.owner;

        playerControlView.getClass();

        // Only size counts: a pure move, e.g. left 0→10 with right 100→110, keeps the width at 100
        // and returns early.
        boolean sizeChanged = (inputRight - inputLeft) != (inputOldRight - inputOldLeft)
                || (inputBottom - inputTop) != (inputOldBottom - inputOldTop);

        if (!sizeChanged) {
            return;
        }

        PopupWindow popup = playerControlView.t;

        if (popup.isShowing()) {
            playerControlView.q();
            int offsetX = playerControlView.u;
            int offsetY = playerControlView.u;
            // Places the popup u pixels in from the owner's right edge and u pixels above the
            // anchor's bottom, e.g. owner width 1000, popup width 300 and u of 16 give x = 684;
            // the two -1 arguments keep the popup's current size.
            int x = playerControlView.getWidth() - popup.getWidth() - offsetX;
            int y = -popup.getHeight() - offsetY;
            popup.update(inputView, x, y, -1, -1);
        }
    }
}
