/*
 * Binds a poll text-entry layout: bind checks six child IDs in a fixed order under a FrameLayout
 * root and keeps five of them. inflate builds the layout without a parent and passes it to bind.
 * Callers reach the edit text, its container, the error text, the rectangle view and the submit
 * button through final fields.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class ViewPollOptionTextFiledBinding implements ViewBinding {
    @NonNull
    public final TextInputEditText editText;

    @NonNull
    public final LinearLayout inputContainer;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView pollError;

    @NonNull
    public final View qrRectangle;

    @NonNull
    public final FrameLayout submitButton;

    public ViewPollOptionTextFiledBinding(@NonNull FrameLayout frameLayout,
            @NonNull TextInputEditText textInputEditText, @NonNull LinearLayout linearLayout,
            @NonNull TextView textView, @NonNull View view, @NonNull FrameLayout frameLayout2) {
        this.root = frameLayout;
        this.editText = textInputEditText;
        this.inputContainer = linearLayout;
        this.pollError = textView;
        this.qrRectangle = view;
        this.submitButton = frameLayout2;
    }

    @NonNull
    public static ViewPollOptionTextFiledBinding bind(@NonNull View view) {
        // Each step records the ID being sought in i2 before the lookup, so a null result drops
        // through every nested if and reaches the throw with that ID. For example, a missing
        // pollError leaves i2 at R.id.pollError.
        int i2 = R.id.edit_text;
        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, i2);
        if (textInputEditText != null) {
            i2 = R.id.input_container;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i2);
            if (linearLayout != null) {
                // The TextInputLayout must exist for binding to succeed, yet it is only
                // null-checked and no field keeps it.
                i2 = R.id.input_layout;
                if (((TextInputLayout) ViewBindings.findChildViewById(view, i2)) != null) {
                    i2 = R.id.pollError;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
                    if (textView != null) {
                        i2 = R.id.qr_rectangle;
                        View find = ViewBindings.findChildViewById(view, i2);
                        if (find != null) {
                            i2 = R.id.submit_button;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i2);
                            if (frameLayout != null) {
                                // Casting the root itself means the layout's top view must be a
                                // FrameLayout, or a ClassCastException is thrown.
                                return new ViewPollOptionTextFiledBinding((FrameLayout) view,
                                        textInputEditText, linearLayout, textView, find, frameLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @NonNull
    public static ViewPollOptionTextFiledBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the inflated view is returned detached, and
        // the caller must add it to a hierarchy.
        return bind(layoutInflater.inflate(R.layout.view_poll_option_text_filed, null, false));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
