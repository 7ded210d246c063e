/*
 * Binds the table layout. bind checks six children in a fixed order and returns a binding over
 * them and the root, throwing with the name of the first missing id. The two inflate overloads
 * differ only in how the new root relates to a parent, and both end in bind.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.screens.tables.RoundedTableView;
import com.brilaro.students.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentTableBinding implements ViewBinding {

	public final ConstraintLayout root;

	public final TextView emptyListView;

	public final MaterialButton joinButton;

	public final RoundedTableView roundedTable;

	public final TextView tableNameView;

	public final TextView tableNumberView;

	public final RecyclerView recyclerView;

	public FragmentTableBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView emptyListView, @NonNull final MaterialButton joinButton, @NonNull final RecyclerView recyclerView, @NonNull final RoundedTableView roundedTable, @NonNull final TextView tableNameView, @NonNull final TextView tableNumberView) {
		this.root = rootView;
		this.emptyListView = emptyListView;
		this.joinButton = joinButton;
		this.recyclerView = recyclerView;
		this.roundedTable = roundedTable;
		this.tableNameView = tableNameView;
		this.tableNumberView = tableNumberView;
	}

	@Override
    @NonNull
	public final View getRoot() {
		return root;
	}

	@NonNull
	public static FragmentTableBinding bind(@NonNull final View view) {
		int id;
		missingId: {
			id = R.id.emptyList;
			TextView emptyListView = ViewBindings.findChildViewById(view, id);
			if (emptyListView != null) {
				id = R.id.fragment_table_button_join;
				MaterialButton joinButton = ViewBindings.findChildViewById(view, id);
				if (joinButton != null) {
					// The root is cast once both emptyList and the join button have been found, so
					// a non-ConstraintLayout root fails only after those two lookups succeed.
					final ConstraintLayout layout = (ConstraintLayout) view;
					id = R.id.recycler;
					RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
					if (recyclerView != null) {
						id = R.id.roundedTable;
						RoundedTableView roundedTable = ViewBindings.findChildViewById(view, id);
						if (roundedTable != null) {
							id = R.id.tableName;
							TextView tableNameView = ViewBindings.findChildViewById(view, id);
							if (tableNameView != null) {
								id = R.id.tableNumber;
								TextView tableNumberView = ViewBindings.findChildViewById(view, id);
								if (tableNumberView != null) {
									return new FragmentTableBinding(layout, emptyListView, joinButton, recyclerView, roundedTable, tableNameView, tableNumberView);
								}
							}
						}
					}
				}
			}
			break missingId;
		}
		final String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@NonNull
	public static FragmentTableBinding inflate(@NonNull final LayoutInflater inflater) {
		// Without a parent the root is left detached and its layout parameters unresolved.
		return bind(inflater.inflate(R.layout.fragment_table, null, false));
	}

	@NonNull
	public static FragmentTableBinding inflate(@NonNull final LayoutInflater inflater, final android.view.ViewGroup parent, final boolean attachToParent) {
		// Inflating against parent lets the root's layout parameters be generated from that
		// container, while passing false keeps the inflater from attaching it.
		final View root = inflater.inflate(R.layout.fragment_table, parent, false);
		// Attachment is done by hand and before bind, so if bind then throws for a missing view
		// the root stays added to parent. A null parent with attachToParent true throws
		// NullPointerException at addView.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
