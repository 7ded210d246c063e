/*
 * Binds a place item layout under a CardView root, exposing an image, a label and a selected
 * marker. bind looks up image, label and selected in order, stops at the first one absent and
 * throws a NullPointerException naming it, so all three fields are non-null after a successful
 * bind.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.brilaro.students.R;

/**
 * Binds background_item_place. The unqualified R here is com.brilaro.students.R.
 */
public final class BackgroundItemPlaceBinding implements ViewBinding {
    public final CardView rootView;

    public final ImageView image;

    public final TextView label;

    /**
     * Kept as a plain View, so any view type under this id binds without a cast.
     */
    public final View selected;

    public BackgroundItemPlaceBinding(CardView rootView, ImageView image, TextView label, View selected) {
        this.rootView = rootView;
        this.image = image;
        this.label = label;
        this.selected = selected;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static BackgroundItemPlaceBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the returned root is not attached anywhere.
        return bind(inflater.inflate(com.brilaro.students.R.layout.background_item_place, null, false));
    }

    public static BackgroundItemPlaceBinding bind(View rootView) {
        // id is updated before each lookup; if label is the one missing, the message names
        // R.id.label, not image.
        int id = R.id.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
        if (image != null) {
            id = com.brilaro.students.R.id.label;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, com.brilaro.students.R.id.label);
            if (label != null) {
                id = com.brilaro.students.R.id.selected;
                View selected = ViewBindings.findChildViewById(rootView, com.brilaro.students.R.id.selected);
                if (selected != null) {
                    // Every child found is stored here; no lookup in this layout is
                    // validation-only.
                    return new BackgroundItemPlaceBinding((CardView) rootView, image, label, selected);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
