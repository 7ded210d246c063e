/*
 * Listener for the floating window's collapse button. It reads the window binding through a Kotlin
 * Ref.ObjectRef on every click, so it always acts on whatever binding the ref holds at that
 * moment.
 */
package app.background;

import android.view.View;
import android.widget.ImageView;

import com.brilaro.student.databinding.BackgroundWindowBinding;
import com.brilaro.students.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * The floating window's collapse button (ClickHandler's case 0, which stays out of the build):
 * shows or hides the tiles and flips the expand/collapse icon.
 */
public final class CollapseClickListener implements View.OnClickListener {

    /**
     * Untyped. onClick casts it to Ref.ObjectRef, so any other object throws ClassCastException on
     * the first click.
     */
    public final Object target;

    public CollapseClickListener(final Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(final View p0) {
		final Object target = this.target;
				// Toggle the wrapper and update the expand/collapse icon
				final Ref.ObjectRef view = (Ref.ObjectRef)target;
				// These checks throw NullPointerException if the ref or its wrapper view is null.
				// The names in the messages are the captured variables' names.
				Intrinsics.checkNotNullParameter((Object)view, "$view");
				final View wrapper = ((BackgroundWindowBinding)view.element).wrapper;
				Intrinsics.checkNotNullExpressionValue((Object)wrapper, "wrapper");
				final View wrapper2 = ((BackgroundWindowBinding)view.element).wrapper;
				Intrinsics.checkNotNullExpressionValue((Object)wrapper2, "wrapper");
				// Visibility 0 is VISIBLE and 8 is GONE, so a visible wrapper is hidden and a
				// hidden or invisible one is shown.
				wrapper.setVisibility((wrapper2.getVisibility() == 0) ? 8 : 0);
				final ImageView collapse = ((BackgroundWindowBinding)view.element).collapse;
				// The icon is chosen from the visibility just set, so it always matches the new
				// state.
				final View wrapper3 = ((BackgroundWindowBinding)view.element).wrapper;
				Intrinsics.checkNotNullExpressionValue((Object)wrapper3, "wrapper");
				// For example, after hiding, the wrapper is GONE (8), so the expand-more icon is
				// shown; after showing, it is VISIBLE (0) and the expand-less icon is shown.
				collapse.setImageResource(((wrapper3.getVisibility() == 0) ? R.drawable.baseline_expand_less_24 : R.drawable.baseline_expand_more_24));
				return;
	}
}
