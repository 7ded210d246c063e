/*
 * Wraps a layout whose root is a FrameLayout holding a single AppCompatEditText, and exposes both
 * the root and the edit text as fields.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ViewInputDialogBinding implements ViewBinding {
    public final AppCompatEditText editText;

    public final FrameLayout rootLayout;

    public ViewInputDialogBinding(FrameLayout frameLayout, AppCompatEditText appCompatEditText) {
        this.rootLayout = frameLayout;
        this.editText = appCompatEditText;
    }

    public static ViewInputDialogBinding bind(View view) {
        // Only one child is required, so its id is used directly in the message instead of being
        // tracked in a variable. A null result falls through to the throw.
        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.edit_text);
        if (appCompatEditText != null) {
            return new ViewInputDialogBinding((FrameLayout) view, appCompatEditText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.edit_text)));
    }

    public static ViewInputDialogBinding inflate(LayoutInflater layoutInflater) {
        // The inflated root is not attached to any parent, and it must be a FrameLayout or the
        // cast in bind fails.
        return bind(layoutInflater.inflate(R.layout.view_input_dialog, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
