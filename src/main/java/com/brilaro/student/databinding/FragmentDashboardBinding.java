/*
 * Holds direct references to the dashboard layout's views so callers don't repeat lookups. inflate
 * builds the layout with no parent and hands its root to bind. bind checks each required id in a
 * fixed order and either returns a filled instance or throws, naming the first id it could not
 * find. Some views must exist but are not kept as fields: the two barriers, the two padding
 * spaces, the tip view and the user data card. Every field is final and set once in the
 * constructor.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.views.TipView;
import com.brilaro.student.views.UserAvatarView;
import com.brilaro.students.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the layout through
 * getRoot.
 */
public final class FragmentDashboardBinding implements ViewBinding {
    /**
     * The exact view passed to bind, cast to ConstraintLayout.
     */
    public final ConstraintLayout rootView;
    /**
     * bind passes the same root object for this field and rootView, so both name one instance.
     */
    public final ConstraintLayout dashboardLayout;
    public final TextView emptyClasses;
    /**
     * Holds the view with id end_safe_guide_line, not end_padding_guide_line; bind only checks
     * that the padding one exists.
     */
    public final Space endSafeGuideLine;
    public final MaterialButton joinClassButton;
    public final FrameLayout pasteBtn;
    /**
     * A nested binding built from the included progress view, not a plain view.
     */
    public final LayoutProgressBinding progressHolder;
    public final LinearLayout roomInputContainer;
    public final AppCompatEditText roomInputEditText;
    public final ViewPager2 roomsViewPager;
    public final AppCompatImageView settingsButton;
    /**
     * Holds the view with id start_safe_guide_line; start_padding_guide_line is only checked in
     * bind.
     */
    public final Space startSafeGuideLine;
    public final TabLayout tabLayout;
    public final UserAvatarView userAvatar;
    public final AppCompatEditText userNameInput;

    /**
     * Stores each argument as given, with no null checks; only bind guarantees the looked-up views
     * are non-null. Several parameters share a type (two ConstraintLayouts, two Spaces, two
     * AppCompatEditTexts), so swapping them still compiles but binds the wrong views.
     */
    public FragmentDashboardBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, Space space, MaterialButton materialButton, FrameLayout frameLayout, LayoutProgressBinding layoutProgressBinding, LinearLayout linearLayout, AppCompatEditText appCompatEditText, ViewPager2 viewPager2, AppCompatImageView appCompatImageView, Space space2, TabLayout tabLayout, UserAvatarView userAvatarView, AppCompatEditText appCompatEditText2) {
        this.rootView = constraintLayout;
        this.dashboardLayout = constraintLayout2;
        this.emptyClasses = textView;
        this.endSafeGuideLine = space;
        this.joinClassButton = materialButton;
        this.pasteBtn = frameLayout;
        this.progressHolder = layoutProgressBinding;
        this.roomInputContainer = linearLayout;
        this.roomInputEditText = appCompatEditText;
        this.roomsViewPager = viewPager2;
        this.settingsButton = appCompatImageView;
        this.startSafeGuideLine = space2;
        this.tabLayout = tabLayout;
        this.userAvatar = userAvatarView;
        this.userNameInput = appCompatEditText2;
    }

    /**
     * Returns the ConstraintLayout bind received; after inflate this is the detached layout root
     * that the caller must add to its container.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
     * ClassCastException rather than the missing-view error. Each nested if runs only when the
     * previous lookup found its view, so the first null ends the chain.
     */
    public static FragmentDashboardBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i is reassigned to each id just before its lookup, so when a lookup returns null and
        // control falls out of every nested if, i still names the id that was missing.
        int i = R.id.emptyClasses;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.emptyClasses);
        if (textView != null) {
            i = R.id.end_padding_guide_line;
            Space space = (Space) ViewBindings.findChildViewById(view, R.id.end_padding_guide_line);
            if (space != null) {
                i = R.id.end_safe_barrier;
                // The barrier is looked up only to require its presence; it is not passed to the
                // constructor.
                Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.end_safe_barrier);
                if (barrier != null) {
                    i = R.id.end_safe_guide_line;
                    Space space2 = (Space) ViewBindings.findChildViewById(view, R.id.end_safe_guide_line);
                    if (space2 != null) {
                        i = R.id.join_class_button;
                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.join_class_button);
                        if (materialButton != null) {
                            i = R.id.pasteBtn;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.pasteBtn);
                            if (frameLayout != null) {
                                i = R.id.progressHolder;
                                View progressHolderView = ViewBindings.findChildViewById(view, R.id.progressHolder);
                                if (progressHolderView != null) {
                                    // The nested binding is built as soon as the holder is found,
                                    // before the remaining lookups; if a later view is missing,
                                    // this binding is discarded.
                                    LayoutProgressBinding bind = LayoutProgressBinding.bind(progressHolderView);
                                    i = R.id.room_input_container;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.room_input_container);
                                    if (linearLayout != null) {
                                        i = R.id.room_input_edit_text;
                                        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.room_input_edit_text);
                                        if (appCompatEditText != null) {
                                            i = R.id.rooms_view_pager;
                                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.rooms_view_pager);
                                            if (viewPager2 != null) {
                                                i = R.id.settingsButton;
                                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.settingsButton);
                                                if (appCompatImageView != null) {
                                                    i = R.id.start_padding_guide_line;
                                                    Space space3 = (Space) ViewBindings.findChildViewById(view, R.id.start_padding_guide_line);
                                                    if (space3 != null) {
                                                        i = R.id.start_safe_barrier;
                                                        Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(view, R.id.start_safe_barrier);
                                                        if (barrier2 != null) {
                                                            i = R.id.start_safe_guide_line;
                                                            Space space4 = (Space) ViewBindings.findChildViewById(view, R.id.start_safe_guide_line);
                                                            if (space4 != null) {
                                                                i = R.id.tab_layout;
                                                                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
                                                                if (tabLayout != null) {
                                                                    i = R.id.tip;
                                                                    // The tip view must exist for bind to succeed, but
                                                                    // it is not stored, so callers that need it must
                                                                    // look it up themselves.
                                                                    TipView tipView = (TipView) ViewBindings.findChildViewById(view, R.id.tip);
                                                                    if (tipView != null) {
                                                                        i = R.id.user_avatar;
                                                                        UserAvatarView userAvatarView = (UserAvatarView) ViewBindings.findChildViewById(view, R.id.user_avatar);
                                                                        if (userAvatarView != null) {
                                                                            i = R.id.user_data_container;
                                                                            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.user_data_container);
                                                                            if (materialCardView != null) {
                                                                                i = R.id.user_name_input;
                                                                                AppCompatEditText appCompatEditText2 = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.user_name_input);
                                                                                if (appCompatEditText2 != null) {
                                                                                    // constraintLayout fills both rootView and
                                                                                    // dashboardLayout. space2 and space4, the safe guide
                                                                                    // lines, are kept, while space and space3 are
                                                                                    // dropped.
                                                                                    return new FragmentDashboardBinding(constraintLayout, constraintLayout, textView, space2, materialButton, frameLayout, bind, linearLayout, appCompatEditText, viewPager2, appCompatImageView, space4, tabLayout, userAvatarView, appCompatEditText2);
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
        // Reached only when some lookup returned null. For example, if tab_layout is absent, every
        // earlier check passed, i equals R.id.tab_layout, and the message ends with that id's full
        // resource name in the form package:id/tab_layout. Throwing instead of returning null
        // means callers never get a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflating with no parent and attachToRoot false returns the root detached, and the layout
     * parameters in its XML are not applied against any parent. bind then runs its checks, so a
     * layout without a required id fails here.
     */
    public static FragmentDashboardBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.fragment_dashboard, null, false);
        return bind(inflate);
    }
}
