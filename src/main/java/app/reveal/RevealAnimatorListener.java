/*
 * Forwards animation start and end to the RevealView's onRevealStart and onRevealEnd hooks; all
 * other callbacks keep the adapter's empty defaults.
 */
package app.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RevealAnimatorListener extends AnimatorListenerAdapter
{
	public final RevealView view;
	
	
	public RevealAnimatorListener(RevealView view)
	{
		this.view = view;
	}
	
	
	@Override
	public final void onAnimationEnd(Animator animation)
	{
		this.view.onRevealEnd();
	}
	
	
	@Override
	public final void onAnimationStart(Animator animation)
	{
		this.view.onRevealStart();
	}
	
}
