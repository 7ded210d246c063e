/*
 * Binds the tables layout. bind casts the root, requires four children and returns a binding
 * holding the list, the log-out image, the bound progress layout and the root. The tips view is
 * required but not kept.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.views.TipView;
import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentTablesBinding implements ViewBinding {

	public final AppCompatImageView logOutButton;

	public final ConstraintLayout root;

	public final LayoutProgressBinding progressBinding;

	/**
	 * Holds the RecyclerView found under fragment_tables_view_pager.
	 */
	public final RecyclerView viewPager;

	public FragmentTablesBinding(@NonNull final ConstraintLayout rootView, @NonNull final RecyclerView viewPager, @NonNull final AppCompatImageView logOutButton, @NonNull final LayoutProgressBinding progressBinding) {
		this.root = rootView;
		this.viewPager = viewPager;
		this.logOutButton = logOutButton;
		this.progressBinding = progressBinding;
	}

	@Override
    @NonNull
	public final View getRoot() {
		return root;
	}

	@NonNull
	public static FragmentTablesBinding bind(@NonNull final View view) {
		int id;
		missingId: {
			// The cast happens before any lookup, so a root of another class fails with
			// ClassCastException even if every child exists.
			final ConstraintLayout layout = (ConstraintLayout) view;
			id = R.id.fragment_tables_view_pager;
			RecyclerView viewPager = ViewBindings.findChildViewById(view, id);
			if (viewPager != null) {
				id = R.id.log_out_button;
				AppCompatImageView logOutButton = ViewBindings.findChildViewById(view, id);
				if (logOutButton != null) {
					id = R.id.progressHolder;
					View progressHolder = ViewBindings.findChildViewById(view, id);
					if (progressHolder != null) {
						// The progress holder is bound before tips is checked, and a missing tips
						// view still makes bind throw, discarding this binding.
						final LayoutProgressBinding progressBinding = LayoutProgressBinding.bind(progressHolder);
						id = R.id.tips;
						TipView tips = ViewBindings.findChildViewById(view, id);
						if (tips != null) {
							return new FragmentTablesBinding(layout, viewPager, logOutButton, progressBinding);
						}
					}
				}
			}
			break missingId;
		}
		// id is the last id tried, so the message names the first missing child, such as
		// log_out_button when only it is absent.
		final String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@NonNull
	public static FragmentTablesBinding inflate(@NonNull final LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.fragment_tables, null, false));
	}
}
