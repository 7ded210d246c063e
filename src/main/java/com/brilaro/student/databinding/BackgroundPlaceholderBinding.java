/*
 * Binds a placeholder layout with a MaterialCardView root and one required title TextView. inflate
 * creates the view tree without a parent, and bind returns a binding only when title is present,
 * otherwise throwing a NullPointerException naming R.id.title.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import com.brilaro.students.R;

/**
 * Binds background_placeholder with a MaterialCardView root. title resolves through
 * com.brilaro.students.R.
 */
public final class BackgroundPlaceholderBinding implements ViewBinding {
    public final MaterialCardView rootView;

    public final TextView title;

    public BackgroundPlaceholderBinding(MaterialCardView rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static BackgroundPlaceholderBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(com.brilaro.students.R.layout.background_placeholder, null, false));
    }

    public static BackgroundPlaceholderBinding bind(View rootView) {
        // A missing title is the only NullPointerException case; a root that is not a
        // MaterialCardView fails afterwards with ClassCastException at the cast.
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            String missingId = rootView.getResources().getResourceName(R.id.title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new BackgroundPlaceholderBinding((MaterialCardView) rootView, title);
    }
}
