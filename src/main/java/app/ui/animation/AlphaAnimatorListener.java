/*
 * Fades a view in step with a ValueAnimator, setting its alpha to the animator's current fraction
 * on every frame update.
 */
package app.ui.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

public class AlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public AlphaAnimatorListener(FrameLayout view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setAlpha(animation.getAnimatedFraction());
    }
}
