package app.ui.animation;

import android.view.View;
import android.view.ViewGroup;

/**
 * Listens to layout changes on a view and synchronizes the height of the target view.
 */
public class HeightSyncListener implements View.OnLayoutChangeListener {

    public final View view;

    /**
     * @param view The view whose height is to be set based on the observed view's height.
     */
    public HeightSyncListener(View view) {
        this.view = view;
    }

    /**
     * Called when the layout of the observed view changes. It sets the height of the associated view
     * to match the height of the observed view.
     * @param v The view that was layouted.
     * @param left The new left position of the view.
     * @param top The new top position of the view.
     * @param right The new right position of the view.
     * @param bottom The new bottom position of the view.
     * @param oldLeft The old left position of the view.
     * @param oldTop The old top position of the view.
     * @param oldRight The old right position of the view.
     * @param oldBottom The old bottom position of the view.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Compares current heights only. Writing the params only when they differ avoids a layout
        // request on every pass, which would retrigger this listener.
        if (view.getHeight() != v.getHeight()) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Copies the observed view's height. For example, if v is 240px tall, the target's
            // params.height becomes 240.
            params.height = v.getHeight();
            view.setLayoutParams(params);
        }
    }
}
