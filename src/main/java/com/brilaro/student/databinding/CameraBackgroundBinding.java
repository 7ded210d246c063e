/*
 * Binds the camera background layout, whose FrameLayout root is exposed both as rootView and as
 * containerView, along with a close icon and a RecyclerView. bind requires close, recycler, tips
 * and title in that order and throws a NullPointerException naming the first missing id; tips and
 * title are validated but not kept.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.views.TipView;
import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class CameraBackgroundBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ImageView close;

    /**
     * The same object as rootView: bind casts the root twice and passes it in for both fields.
     */
    public final FrameLayout containerView;

    public final RecyclerView recycler;

    /**
     * Parameter order differs from field declaration order: recycler comes before containerView
     * here.
     */
    public CameraBackgroundBinding(FrameLayout rootView, ImageView close, RecyclerView recycler, FrameLayout containerView) {
        this.rootView = rootView;
        this.close = close;
        this.recycler = recycler;
        this.containerView = containerView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static CameraBackgroundBinding inflate(LayoutInflater inflater) {
        // Detached inflate: null parent, not attached.
        return bind(inflater.inflate(R.layout.camera_background, null, false));
    }

    public static CameraBackgroundBinding bind(View rootView) {
        int id = R.id.close;
        ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close);
        if (close != null) {
            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler);
            if (recycler != null) {
                id = R.id.tips;
                // The TipView is required for the bind to succeed but is not stored.
                TipView tips = (TipView) ViewBindings.findChildViewById(rootView, R.id.tips);
                if (tips != null) {
                    id = com.brilaro.students.R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, com.brilaro.students.R.id.title);
                    if (title != null) {
                        // No lookup is done for this one; the root itself serves as the container,
                        // so it cannot be missing.
                        FrameLayout containerView = (FrameLayout) rootView;
                        return new CameraBackgroundBinding((FrameLayout) rootView, close, recycler, containerView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
