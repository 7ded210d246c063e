/*
 * Binds a color picker dialog layout with a LinearLayout root, holding a ColorPickerView from the
 * colorpickerview library and a current view. bind requires colorPicker, then current, and throws
 * a NullPointerException naming the first missing id.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;
import com.skydoves.colorpickerview.ColorPickerView;

import androidx.viewbinding.ViewBindings;

public final class ColorPickerDialogBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ColorPickerView colorPicker;

    /**
     * Plain View, so any view type under R.id.current binds without a cast.
     */
    public final View current;

    public ColorPickerDialogBinding(LinearLayout rootView, ColorPickerView colorPicker, View current) {
        this.rootView = rootView;
        this.colorPicker = colorPicker;
        this.current = current;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ColorPickerDialogBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must place getRoot() itself.
        return bind(inflater.inflate(R.layout.color_picker_dialog, null, false));
    }

    public static ColorPickerDialogBinding bind(View rootView) {
        // id follows the lookup in progress; if colorPicker is found and current is missing, id is
        // left as R.id.current.
        int id = R.id.colorPicker;
        ColorPickerView colorPicker = (ColorPickerView) ViewBindings.findChildViewById(rootView, R.id.colorPicker);
        if (colorPicker != null) {
            id = R.id.current;
            View current = ViewBindings.findChildViewById(rootView, R.id.current);
            if (current != null) {
                return new ColorPickerDialogBinding((LinearLayout) rootView, colorPicker, current);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
