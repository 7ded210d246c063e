package app.reveal;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class CircularReveal
{
    /** Create a set of one or more {@link Animator} instances to perform
	 * a circular reveal animation.
	 */
	public static AnimatorSet createRevealAnimator(RevealView view, float x, float y, float endRadius)
	{
        // objectAnimator is responsible for animating the reveal
	    RevealView.RevealInfo   evalInfo    = new RevealView.RevealInfo(x, y, endRadius);
	    RevealView.RevealInfo[] revealEvals = new RevealView.RevealInfo[]{ evalInfo };
	    ObjectAnimator objectAnimator    =
	        ObjectAnimator.ofObject(
	            view, RevealView.RevealInfoProperty.REVEAL_INFO,
	            RevealView.RevealInfoEvaluator.EVALUATOR, revealEvals);
	    
	    // The current RevealInfo supplies the start radius. It must be non-null, else this throws
	    // before anything is returned.
	    RevealView.RevealInfo reveal = view.getRevealInfo();
	    
	    if (reveal == null)
	    {
	        throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
	        
	    } else {
	        // view must also be a View for this cast. The center is truncated to int here, while
	        // the object animator keeps the float values.
	        Animator viewAnimationUtil = ViewAnimationUtils.createCircularReveal((View) view,
	             (int) x, (int) y, reveal.radius, endRadius);

	        AnimatorSet animatorSet = new AnimatorSet();

	        // run both animations at the same time
	        animatorSet.playTogether(objectAnimator, viewAnimationUtil);

	        // A duration set on the returned set applies to both animations.
	        return animatorSet;
	    }
	}
	
}
