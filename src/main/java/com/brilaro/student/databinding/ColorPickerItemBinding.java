/*
 * Binds one color picker item: a FrameLayout root holding a check ImageView and a color ImageView.
 * bind looks up check, then color, and throws a NullPointerException naming the first missing id;
 * inflate builds the tree detached before binding.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ColorPickerItemBinding implements ViewBinding {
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

    public static ColorPickerItemBinding bind(View rootView) {
        int id = R.id.check;
        ImageView check = (ImageView) ViewBindings.findChildViewById(rootView, R.id.check);
        if (check != null) {
            id = R.id.color;
            ImageView color = (ImageView) ViewBindings.findChildViewById(rootView, R.id.color);
            if (color != null) {
                // check and color are both ImageView, so only the constructor's parameter order,
                // not the types, keeps them from being swapped.
                return new ColorPickerItemBinding((FrameLayout) rootView, check, color);
            }
        }
        // Names whichever of check or color was being sought when the lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
