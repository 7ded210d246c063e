/*
 * Collects the views of the setup layout after checking that every required child exists. inflate
 * builds the layout without a parent and passes it to bind. bind walks a fixed chain of id lookups
 * and either returns a binding or throws naming the first id it could not find. Several children
 * are checked only for presence and not kept, and the nested progress layout gets its own
 * LayoutProgressBinding. root and contentLayout both hold the bound view itself.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.ui.view.TabView;
import com.brilaro.student.views.TipView;
import com.brilaro.students.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentSetupBinding implements ViewBinding {

	public final MaterialButton applyButton;

	public final LinearLayout applyLayout;

	public final TextInputEditText environmentInput;

	public final TabView configurationTabView;

	public final TextView linkError;

	public final MaterialButton guestButton;

	public final TextInputEditText hostnameInput;

	public final AppCompatEditText urlInput;

	public final ConstraintLayout root;

	/**
	 * The same object as root, because bind passes the cast root view for both.
	 */
	public final ConstraintLayout contentLayout;

	/**
	 * Wraps the view found under progressHolder, and is built inside bind before the later lookups
	 * run.
	 */
	public final LayoutProgressBinding progressBinding;

	public final LinearLayout verifyLayout;

	public final MaterialButton verifyButton;

	public final FrameLayout pasteButton;

	public final FrameLayout qrButton;

	public FragmentSetupBinding(@NonNull final ConstraintLayout rootView, @NonNull final MaterialButton applyButton, @NonNull final MaterialButton verifyButton, @NonNull final TabView configurationTabView, @NonNull final ConstraintLayout contentLayout, @NonNull final MaterialButton guestButton, @NonNull final LinearLayout applyLayout, @NonNull final LinearLayout verifyLayout, @NonNull final TextView linkError, @NonNull final FrameLayout pasteButton, @NonNull final LayoutProgressBinding progressBinding, @NonNull final FrameLayout qrButton, @NonNull final TextInputEditText environmentInput, @NonNull final TextInputEditText hostnameInput, @NonNull final AppCompatEditText urlInput) {
		this.root = rootView;
		this.applyButton = applyButton;
		this.verifyButton = verifyButton;
		this.configurationTabView = configurationTabView;
		this.contentLayout = contentLayout;
		this.guestButton = guestButton;
		this.applyLayout = applyLayout;
		this.verifyLayout = verifyLayout;
		this.linkError = linkError;
		this.pasteButton = pasteButton;
		this.progressBinding = progressBinding;
		this.qrButton = qrButton;
		this.environmentInput = environmentInput;
		this.hostnameInput = hostnameInput;
		this.urlInput = urlInput;
	}

	@Override
    @NonNull
	public final View getRoot() {
		return root;
	}

	@NonNull
	public static FragmentSetupBinding bind(@NonNull final View view) {
		// Set to each id just before its lookup, so once the labeled block is left by break it
		// holds the id that failed.
		int id;
		missingId: {
			id = R.id.btnApply;
			MaterialButton applyButton = ViewBindings.findChildViewById(view, id);
			if (applyButton != null) {
				id = R.id.btnVerify;
				MaterialButton verifyButton = ViewBindings.findChildViewById(view, id);
				if (verifyButton != null) {
					// This view and configuration_url are looked up only to require that they
					// exist, and the shared local child is dropped once the check passes. Both
					// results are assigned to an AppCompatCheckedTextView variable, so the generic
					// lookup's result is cast to that type. A view of another class fails with
					// ClassCastException instead of the missing-view message.
					id = R.id.configuration_custom;
					AppCompatCheckedTextView child = ViewBindings.findChildViewById(view, id);
					if (child != null) {
						id = R.id.configuration_tab_view;
						TabView configurationTabView = ViewBindings.findChildViewById(view, id);
						if (configurationTabView != null) {
							id = R.id.configuration_url;
							child = ViewBindings.findChildViewById(view, id);
							if (child != null) {
								// Casts the root itself midway through the chain, so a root that
								// is not a ConstraintLayout fails here with ClassCastException
								// before the remaining ids are checked.
								final ConstraintLayout contentLayout = (ConstraintLayout) view;
								id = R.id.guestButton;
								MaterialButton guestButton = ViewBindings.findChildViewById(view, id);
								if (guestButton != null) {
									// guideline_view_start and inputLayout, and later textView2,
									// textView3, textView4, tip and txUrlLayout, are likewise
									// presence-only checks. Removing any of them from the layout
									// makes bind throw, although the binding exposes no field for
									// it.
									id = R.id.guideline_view_start;
									AppCompatTextView guidelineStart = ViewBindings.findChildViewById(view, id);
									if (guidelineStart != null) {
										id = R.id.inputLayout;
										LinearLayout inputLayout = ViewBindings.findChildViewById(view, id);
										if (inputLayout != null) {
											id = R.id.layoutApply;
											LinearLayout applyLayout = ViewBindings.findChildViewById(view, id);
											if (applyLayout != null) {
												id = R.id.layoutVerify;
												LinearLayout verifyLayout = ViewBindings.findChildViewById(view, id);
												if (verifyLayout != null) {
													id = R.id.linkError;
													TextView linkError = ViewBindings.findChildViewById(view, id);
													if (linkError != null) {
														id = R.id.pasteBtn;
														FrameLayout pasteButton = ViewBindings.findChildViewById(view, id);
														if (pasteButton != null) {
															id = R.id.progressHolder;
															View progressHolder = ViewBindings.findChildViewById(view, id);
															if (progressHolder != null) {
																// Binds the included progress layout as soon as its
																// holder is found, before qrButton and the text
																// fields are checked, so whatever
																// LayoutProgressBinding.bind requires of that holder
																// applies here too.
																final LayoutProgressBinding progressBinding = LayoutProgressBinding.bind(progressHolder);
																id = R.id.qrButton;
																FrameLayout qrButton = ViewBindings.findChildViewById(view, id);
																if (qrButton != null) {
																	id = R.id.textView2;
																	TextView environmentTitle = ViewBindings.findChildViewById(view, id);
																	if (environmentTitle != null) {
																		id = R.id.textView3;
																		TextView hostNameTitle = ViewBindings.findChildViewById(view, id);
																		if (hostNameTitle != null) {
																			id = R.id.textView4;
																			TextView guestTitle = ViewBindings.findChildViewById(view, id);
																			if (guestTitle != null) {
																				id = R.id.tip;
																				TipView tip = ViewBindings.findChildViewById(view, id);
																				if (tip != null) {
																					id = R.id.txUrlLayout;
																					TextInputLayout urlLayout = ViewBindings.findChildViewById(view, id);
																					if (urlLayout != null) {
																						id = R.id.txtEnviroment;
																						TextInputEditText environmentInput = ViewBindings.findChildViewById(view, id);
																						if (environmentInput != null) {
																							id = R.id.txtHostname;
																							TextInputEditText hostnameInput = ViewBindings.findChildViewById(view, id);
																							if (hostnameInput != null) {
																								id = R.id.txtUrl;
																								AppCompatEditText urlInput = ViewBindings.findChildViewById(view, id);
																								if (urlInput != null) {
																									// Reached only when all the lookups above returned
																									// non-null. The constructor receives the cast root
																									// twice, once as root and once as contentLayout.
																									return new FragmentSetupBinding((ConstraintLayout) view, applyButton, verifyButton, configurationTabView, contentLayout, guestButton, applyLayout, verifyLayout, linkError, pasteButton, progressBinding, qrButton, environmentInput, hostnameInput, urlInput);
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			break missingId;
		}
		// getResourceName turns the failing id into its full resource name, for example the name
		// of txtUrl when only that field is missing. An id unknown to the resources would throw
		// Resources.NotFoundException instead.
		final String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@NonNull
	public static FragmentSetupBinding inflate(@NonNull final LayoutInflater inflater) {
		// Inflates fragment_setup without a parent, so the caller must add getRoot to a container
		// itself.
		return bind(inflater.inflate(R.layout.fragment_setup, null, false));
	}
}
