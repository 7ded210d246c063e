/*
 * Holds typed references to the views of the shared-doc layout. inflate builds that layout with no
 * parent and hands its root to bind, which looks up each required child by id and builds the
 * binding only when every one is found. getOpen and getDocView return the same objects as
 * openButton and docTips.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.views.TipView;

import androidx.viewbinding.ViewBindings;

import com.brilaro.students.R;

public final class FragmentBelraTraBinding implements ViewBinding {

	public final ImageView iconView;

	public final ConstraintLayout root;

	public final Button openButton;

	public final TextView subtitleView;

	public final TipView docTips;

	public final TipView miroTips;

	public final AppCompatTextView titleView;

	/**
	 * Stores the views as given and checks none of them; bind checks each id before calling it.
	 */
	public FragmentBelraTraBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView iconView, @NonNull final Button openButton, @NonNull final TextView subtitleView, @NonNull final TipView docTips, @NonNull final TipView miroTips, @NonNull final AppCompatTextView titleView) {
		this.root = rootView;
		this.iconView = iconView;
		this.openButton = openButton;
		this.subtitleView = subtitleView;
		this.docTips = docTips;
		this.miroTips = miroTips;
		this.titleView = titleView;
	}

	/** The open button and the document tips under their layout ids' names (open, and the doc page's tips). */
	public Button getOpen() { return openButton; }
	public TipView getDocView() { return docTips; }

	@Override
    @NonNull
	public final View getRoot() {
		return root;
	}

	@NonNull
	public static FragmentBelraTraBinding bind(@NonNull final View view) {
		int id;
		// Each lookup writes its id into id before searching, so when a check fails and control
		// breaks out of this block, id names the first missing view for the exception. For
		// example, if icon is found but open is not, the message ends with the resource name of
		// open.
		missingId: {
			id = R.id.icon;
			ImageView iconView = ViewBindings.findChildViewById(view, id);
			if (iconView != null) {
				id = com.brilaro.students.R.id.open;
				Button openButton = ViewBindings.findChildViewById(view, id);
				if (openButton != null) {
					id = com.brilaro.students.R.id.subtitle;
					TextView subtitleView = ViewBindings.findChildViewById(view, id);
					if (subtitleView != null) {
						id = com.brilaro.students.R.id.tipsDoc;
						TipView docTips = ViewBindings.findChildViewById(view, id);
						if (docTips != null) {
							id = com.brilaro.students.R.id.tipsMiro;
							TipView miroTips = ViewBindings.findChildViewById(view, id);
							if (miroTips != null) {
								id = R.id.title;
								AppCompatTextView titleView = ViewBindings.findChildViewById(view, id);
								if (titleView != null) {
									// The root is cast to ConstraintLayout only here, so a root of
									// another class fails with ClassCastException after all
									// children are found.
									return new FragmentBelraTraBinding((ConstraintLayout) view, iconView, openButton, subtitleView, docTips, miroTips, titleView);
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
	public static FragmentBelraTraBinding inflate(@NonNull final LayoutInflater inflater) {
		// Without a parent the root stays detached, and the caller must add getRoot to a
		// container.
		return bind(inflater.inflate(com.brilaro.students.R.layout.fragment_shared_doc, null, false));
	}
}
