/*
 * Feeds each frame of a ValueAnimator into one of two targets chosen by the type given at
 * construction. Type 0 stores the animated value on a TimeBar and invalidates it for redraw, and
 * any other type applies the value as alpha to up to three views of a FragmentAddLambda. The
 * animator must produce Float values, because both branches cast getAnimatedValue() to Float.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.view.View;
import androidx.media3.ui.TimeBar;

public final class AnimatorUpdateDispatcher2 implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public AnimatorUpdateDispatcher2(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator value) {
        int kind = this.type;
        Object ctx = this.target;
        switch (kind) {
            case 0:
                TimeBar timeBar = (TimeBar) ctx;
                timeBar.getClass();
                timeBar.O = (Float) value.getAnimatedValue();
                timeBar.invalidate(timeBar.a);
                return;
            default:
                FragmentAddLambda fragment = (FragmentAddLambda) ctx;
                fragment.getClass();
                float animated = ((Float) value.getAnimatedValue());
                android.view.View contentLayout = fragment.contentLayout;

                // Each view is null-checked on its own, so the fade reaches whichever of the three
                // exist; e.g. an animated value of 0.5 sets half opacity on every present view.
                if (contentLayout != null) {
                    contentLayout.setAlpha(animated);
                }

                android.view.View progressCircle = fragment.progressCircle;
                if (progressCircle != null) {
                    progressCircle.setAlpha(animated);
                }

                android.view.View overlay = fragment.overlay;
                if (overlay != null) {
                    overlay.setAlpha(animated);
                }
                return;
        }
    }
}
