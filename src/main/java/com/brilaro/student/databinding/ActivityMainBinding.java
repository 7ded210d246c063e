/*
 * Wraps the main activity layout in a ViewBinding. inflate builds the view tree from
 * R.layout.activity_main and hands it to bind, which looks up each required child by id and stores
 * eight of them, plus the root as a ConstraintLayout, in final fields. bind searches ten ids in a
 * fixed order and stops at the first one missing, throwing a NullPointerException that names that
 * resource, so a returned binding has no null fields. Two of the ids it checks,
 * classModeChangeLabel and errors, must exist but get no field.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds references only: every field is set once in the constructor and never reassigned.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot; bind casts the view it receives to ConstraintLayout,
     * so a root of another type throws ClassCastException there.
     */
    public final ConstraintLayout rootView;

    public final CardView connectionErrorHolder;

    public final Button leaveButton;

    public final FragmentContainerView navHostFragment;

    public final RecyclerView notifications;

    public final FrameLayout splashLayout;

    public final LinearLayout renraNexOverlay;

    public final TextView waitingLabel;

    public final TextView waitingText;

    /**
     * Stores the given views without any checks; bind is the path that guarantees they are
     * non-null, so a direct caller has to supply non-null views itself.
     */
    public ActivityMainBinding(ConstraintLayout rootView, CardView connectionErrorHolder, Button leaveButton, FragmentContainerView navHostFragment, RecyclerView notifications, FrameLayout splashLayout, LinearLayout renraNexOverlay, TextView waitingLabel, TextView waitingText) {
        this.rootView = rootView;
        this.connectionErrorHolder = connectionErrorHolder;
        this.leaveButton = leaveButton;
        this.navHostFragment = navHostFragment;
        this.notifications = notifications;
        this.splashLayout = splashLayout;
        this.renraNexOverlay = renraNexOverlay;
        this.waitingLabel = waitingLabel;
        this.waitingText = waitingText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the tree is detached and the root's
     * layout_ attributes get no parent to apply to; the caller attaches getRoot() itself.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    /**
     * id always holds the id of the lookup in progress, so when a lookup returns null the code
     * after the nested ifs reports exactly that view; e.g. if errors is missing, id is R.id.errors
     * and the message names its resource.
     */
    public static ActivityMainBinding bind(View rootView) {
        int id = R.id.classModeChangeLabel;
        // Required for validation only: a null here fails the bind, but the view is not kept in
        // any field.
        TextView classModeChangeLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.classModeChangeLabel);
        if (classModeChangeLabel != null) {
            id = R.id.connectionErrorHolder;
            CardView connectionErrorHolder = (CardView) ViewBindings.findChildViewById(rootView, R.id.connectionErrorHolder);
            if (connectionErrorHolder != null) {
                id = R.id.errors;
                // Also checked and then dropped; it is not passed to the constructor.
                RecyclerView errors = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.errors);
                if (errors != null) {
                    id = R.id.leave;
                    Button leaveButton = (Button) ViewBindings.findChildViewById(rootView, R.id.leave);
                    if (leaveButton != null) {
                        id = R.id.nav_host_fragment;
                        FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.nav_host_fragment);
                        if (navHostFragment != null) {
                            id = R.id.notifications;
                            RecyclerView notifications = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.notifications);
                            if (notifications != null) {
                                id = R.id.splashLayout;
                                FrameLayout splashLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.splashLayout);
                                if (splashLayout != null) {
                                    id = R.id.renraNexOverlay;
                                    LinearLayout renraNexOverlay = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.renraNexOverlay);
                                    if (renraNexOverlay != null) {
                                        id = R.id.waitingLabel;
                                        TextView waitingLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.waitingLabel);
                                        if (waitingLabel != null) {
                                            id = R.id.waitingText;
                                            TextView waitingText = (TextView) ViewBindings.findChildViewById(rootView, R.id.waitingText);
                                            if (waitingText != null) {
                                                // Reached only when all ten lookups succeeded.
                                                return new ActivityMainBinding((ConstraintLayout) rootView, connectionErrorHolder, leaveButton, navHostFragment, notifications, splashLayout, renraNexOverlay, waitingLabel, waitingText);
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
        // getResourceName turns the int id into its package:type/name form for the message, and
        // throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
