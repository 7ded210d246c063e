/*
 * Binds a header layout with a LinearLayout root and one required title TextView; inflate builds
 * the tree detached and bind fails fast when title is absent.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.brilaro.students.R;

/**
 * Binds background_item_header.
 */
public final class BackgroundItemHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView title;

    public BackgroundItemHeaderBinding(LinearLayout rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static BackgroundItemHeaderBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(com.brilaro.students.R.layout.background_item_header, null, false));
    }

    public static BackgroundItemHeaderBinding bind(View rootView) {
        // With a single required child there is no id tracking: the missing-view message always
        // names R.id.title.
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            String missingId = rootView.getResources().getResourceName(R.id.title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The LinearLayout cast throws ClassCastException if the root is of another type.
        return new BackgroundItemHeaderBinding((LinearLayout) rootView, title);
    }
}
