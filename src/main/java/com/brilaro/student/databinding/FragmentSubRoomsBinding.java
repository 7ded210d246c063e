/*
 * Binds the sub-rooms layout, whose root is a FrameLayout holding one required list under the id
 * sub_rooms. bind throws naming that id when the list is missing and casts the root to
 * FrameLayout. inflate builds the layout without a parent before calling bind.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSubRoomsBinding implements ViewBinding {

	public final RecyclerView subRoomsList;

	public final FrameLayout root;

	public FragmentSubRoomsBinding(@NonNull final FrameLayout rootView, @NonNull final RecyclerView subRoomsList) {
		this.root = rootView;
		this.subRoomsList = subRoomsList;
	}

	@Override
    @NonNull
	public final View getRoot() {
		return root;
	}

	@NonNull
	public static FragmentSubRoomsBinding bind(@NonNull final View view) {
		int id;
		missingId: {
			id = R.id.sub_rooms;
			RecyclerView subRoomsList = ViewBindings.findChildViewById(view, id);
			if (subRoomsList != null) {
				// A root of another class fails the cast here with ClassCastException rather than
				// the missing-view message.
				return new FragmentSubRoomsBinding((FrameLayout) view, subRoomsList);
			}
			break missingId;
		}
		final String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@NonNull
	public static FragmentSubRoomsBinding inflate(@NonNull final LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.fragment_sub_rooms, null, false));
	}
}
