package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import binding.RootViewProvider;

import com.brilaro.students.R;

import viewutil.ViewFinder;

/**
 * Binds color_picker_item with a FrameLayout root.
 */
public final class ColorPickerItemBinding implements RootViewProvider {
    public final FrameLayout rootView;

    public final ImageView check;

    public final ImageView color;

    public ColorPickerItemBinding(FrameLayout rootView, ImageView check, ImageView color) {
        this.rootView = rootView;
        this.check = check;
        this.color = color;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ColorPickerItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.color_picker_item, null, false));
    }

    /**
     * Requires check, then color. A missing one throws NullPointerException naming it.
     */
    public static ColorPickerItemBinding bind(View rootView) {
        int id = R.id.check;
        ImageView check = (ImageView) ViewFinder.findChildViewById(rootView, R.id.check);
        if (check != null) {
            id = R.id.color;
            ImageView color = (ImageView) ViewFinder.findChildViewById(rootView, R.id.color);
            if (color != null) {
                return new ColorPickerItemBinding((FrameLayout) rootView, check, color);
            }
        }
        // id holds whichever of the two IDs failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
