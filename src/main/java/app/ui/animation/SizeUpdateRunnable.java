package app.ui.animation;

/**
 * Updates the size of a {@link SizedLayoutView} with the specified width and height.
 */
public class SizeUpdateRunnable implements Runnable {
    public final SizedLayoutView target;
    public final int width;
    public final int height;

    public SizeUpdateRunnable(SizedLayoutView target, int width, int height) {
        this.target = target;
        this.width = width;
        this.height = height;
    }

    /**
     * Updates the size of the {@link SizedLayoutView} with the new width and height,
     * applies the size, and requests a layout update.
     */
    @Override
    public void run() {
        // The width and height are written before applySize so that it sees the new values.
        // requestLayout comes last so that the next pass measures the applied size.
        var target = this.target;

        target.width = width;
        target.height = height;
        target.applySize();
        target.requestLayout();
    }
}
