/*
 * Binds a background item view made of an image and a selected marker inside a CardView root. bind
 * requires image, then selected, and throws a NullPointerException naming the first missing id;
 * inflate produces a detached tree and passes it through the same checks.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.brilaro.students.R;

/**
 * Binds background_item_view with a CardView root. Unqualified R here is com.brilaro.students.R.
 */
public final class BackgroundItemViewBinding implements ViewBinding {
    public final CardView rootView;

    public final ImageView image;

    /**
     * Plain View type, so bind applies no cast to it.
     */
    public final View selected;

    public BackgroundItemViewBinding(CardView rootView, ImageView image, View selected) {
        this.rootView = rootView;
        this.image = image;
        this.selected = selected;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static BackgroundItemViewBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(com.brilaro.students.R.layout.background_item_view, null, false));
    }

    public static BackgroundItemViewBinding bind(View rootView) {
        // Starts as the image id and moves to selected only once image is found, so when both are
        // missing, the error names image.
        int id = R.id.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
        if (image != null) {
            id = com.brilaro.students.R.id.selected;
            View selected = ViewBindings.findChildViewById(rootView, com.brilaro.students.R.id.selected);
            if (selected != null) {
                return new BackgroundItemViewBinding((CardView) rootView, image, selected);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
