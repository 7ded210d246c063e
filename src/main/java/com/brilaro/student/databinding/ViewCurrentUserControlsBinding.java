/*
 * Holds typed references to the camera and microphone controls of a layout whose root is a
 * ConstraintLayout, with an icon, a progress bar and a frame toggle for each device. inflate
 * builds the layout without a parent and hands the root to bind. bind looks up each child by id in
 * a fixed order and fails on the first one it cannot find. getRoot returns the same root the
 * children were found under.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ViewCurrentUserControlsBinding implements ViewBinding {
    /**
     * The camera and microphone fields form matched triples of icon, loading bar and toggle, and
     * each triple is found under ids with a shared prefix.
     */
    public final AppCompatImageView cameraStateIcon;

    public final ProgressBar cameraStateLoading;

    public final FrameLayout cameraStateToggle;

    public final AppCompatImageView microphoneStateIcon;

    public final ProgressBar microphoneStateLoading;

    public final FrameLayout microphoneStateToggle;

    public final ConstraintLayout rootLayout;

    /**
     * Arguments are positional, and the two devices share view types: two AppCompatImageViews, two
     * ProgressBars and two FrameLayouts. Swapping camera and microphone arguments still compiles
     * but wires the wrong views. bind passes them in its lookup order.
     */
    public ViewCurrentUserControlsBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, ProgressBar progressBar, FrameLayout frameLayout, AppCompatImageView appCompatImageView2, ProgressBar progressBar2, FrameLayout frameLayout2) {
        this.rootLayout = constraintLayout;
        this.cameraStateIcon = appCompatImageView;
        this.cameraStateLoading = progressBar;
        this.cameraStateToggle = frameLayout;
        this.microphoneStateIcon = appCompatImageView2;
        this.microphoneStateLoading = progressBar2;
        this.microphoneStateToggle = frameLayout2;
    }

    public static ViewCurrentUserControlsBinding bind(View view) {
        // i always holds the id being looked up, so the throw below names that id. For example, if
        // camera_state and camera_state_loading are found but camera_state_toggle is not, i is
        // camera_state_toggle when control falls through, and the microphone ids are never
        // searched.
        int i = R.id.camera_state;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.camera_state);
        if (appCompatImageView != null) {
            i = R.id.camera_state_loading;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.camera_state_loading);
            if (progressBar != null) {
                i = R.id.camera_state_toggle;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.camera_state_toggle);
                if (frameLayout != null) {
                    i = R.id.microphone_state;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.microphone_state);
                    if (appCompatImageView2 != null) {
                        i = R.id.microphone_state_loading;
                        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.microphone_state_loading);
                        if (progressBar2 != null) {
                            i = R.id.microphone_state_toggle;
                            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.microphone_state_toggle);
                            if (frameLayout2 != null) {
                                // The root is cast rather than searched for, since
                                // findChildViewById looks only beneath view. A root that is not a
                                // ConstraintLayout throws ClassCastException here instead of the
                                // NullPointerException below.
                                return new ViewCurrentUserControlsBinding((ConstraintLayout) view, appCompatImageView, progressBar, frameLayout, appCompatImageView2, progressBar2, frameLayout2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the numeric id in i
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewCurrentUserControlsBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the inflated view stays detached, so the
        // caller must add getRoot() to a container itself.
        return bind(layoutInflater.inflate(R.layout.view_current_user_controls, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
