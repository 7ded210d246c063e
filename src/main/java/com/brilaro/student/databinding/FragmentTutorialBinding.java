/*
 * Binds the tutorial layout's page indicator, skip button and ViewPager2, all three required. bind
 * checks them in that order, throws naming the first id it cannot find, and casts the root to
 * ConstraintLayout only after all three are found.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentTutorialBinding implements ViewBinding {

	public final TabLayout dotIndicator;

	public final ConstraintLayout root;

	public final Button skipButton;

	public final ViewPager2 viewPager;

	public FragmentTutorialBinding(@NonNull final ConstraintLayout rootView, @NonNull final TabLayout dotIndicator, @NonNull final Button skipButton, @NonNull final ViewPager2 viewPager) {
		this.root = rootView;
		this.dotIndicator = dotIndicator;
		this.skipButton = skipButton;
		this.viewPager = viewPager;
	}

	@Override
    @NonNull
	public final View getRoot() {
		return root;
	}

	@NonNull
	public static FragmentTutorialBinding bind(@NonNull final View view) {
		// Holds the id of the lookup in progress, so after the break it names the missing view,
		// for example viewPager when dot_indicator and skip were found.
		int id;
		missingId: {
			id = R.id.dot_indicator;
			TabLayout dotIndicator = ViewBindings.findChildViewById(view, id);
			if (dotIndicator != null) {
				id = R.id.skip;
				Button skipButton = ViewBindings.findChildViewById(view, id);
				if (skipButton != null) {
					id = R.id.viewPager;
					ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
					if (viewPager != null) {
						// Reached only with all three views non-null, and a root of another class
						// fails here with ClassCastException.
						return new FragmentTutorialBinding((ConstraintLayout) view, dotIndicator, skipButton, viewPager);
					}
				}
			}
			break missingId;
		}
		final String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@NonNull
	public static FragmentTutorialBinding inflate(@NonNull final LayoutInflater inflater) {
		// Inflates fragment_tutorial with no parent and leaves attaching getRoot to the caller.
		return bind(inflater.inflate(R.layout.fragment_tutorial, null, false));
	}
}
