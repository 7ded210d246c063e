/*
 * Drags a floating window: on touch-down the listener records the finger's raw screen position in
 * the FloatingWindow, and on each move it shifts the window's layout params by the change since
 * the last recorded point and pushes them to the WindowManager. It returns true for every event,
 * so it consumes the whole gesture.
 */
package app.background;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.brilaro.student.databinding.BackgroundWindowBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;

public final class DragTouchListener implements View.OnTouchListener {
	public final Ref.ObjectRef viewRef;

	public final FloatingWindow floatingWindow;

	public DragTouchListener(final Ref.ObjectRef viewRef, final FloatingWindow floatingWindow) {
		this.viewRef = viewRef;
		this.floatingWindow = floatingWindow;
	}

	@Override
	public final boolean onTouch(final View p0, final MotionEvent p1) {
		final Ref.ObjectRef viewRef = this.viewRef;
		final FloatingWindow floatingWindow = this.floatingWindow;
		Intrinsics.checkNotNullParameter((Object)viewRef, "$view");
		Intrinsics.checkNotNullParameter((Object)floatingWindow, "this$0");
		((BackgroundWindowBinding)viewRef.element).rootView.requestDisallowInterceptTouchEvent(true);
		// Action 0 is ACTION_DOWN and sets the starting point; parent views have just been told
		// not to intercept, so the rest of the gesture reaches this listener.
		if (p1.getActionMasked() == 0) {
			floatingWindow.downX = (int)p1.getRawX();
			floatingWindow.downY = (int)p1.getRawY();
		}
		if (p1.getAction() == 2) {
			// Move the window by the distance dragged since the last event
			final float n = p1.getRawX() - floatingWindow.downX;
			final float n2 = p1.getRawY() - floatingWindow.downY;
			final WindowManager.LayoutParams layoutParams = floatingWindow.layoutParams;
			// Example: last point x 100, now 112.6, so x grows by 13 after rounding and the stored
			// point becomes 112, the truncated raw value.
			layoutParams.x += MathKt.roundToInt(n);
			layoutParams.y += MathKt.roundToInt(n2);
			floatingWindow.downX = (int)p1.getRawX();
			floatingWindow.downY = (int)p1.getRawY();
			floatingWindow.windowManager.updateViewLayout((View)((BackgroundWindowBinding)viewRef.element).rootView, layoutParams);
		}
		return true;
	}
}
