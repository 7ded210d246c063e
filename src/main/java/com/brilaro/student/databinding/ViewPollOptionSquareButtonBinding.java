/*
 * Binds a poll option square button layout to typed fields: bind looks up the background,
 * selection mark and text children under a FrameLayout root. inflate creates that layout without a
 * parent and hands it to bind. The instance keeps the views for callers, and getRoot returns the
 * FrameLayout.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ViewPollOptionSquareButtonBinding implements ViewBinding {
    @NonNull
    public final View background;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout selectionMark;

    @NonNull
    public final TextView text;

    public ViewPollOptionSquareButtonBinding(@NonNull FrameLayout frameLayout, @NonNull View view,
            @NonNull FrameLayout frameLayout2, @NonNull TextView textView) {
        this.root = frameLayout;
        this.background = view;
        this.selectionMark = frameLayout2;
        this.text = textView;
    }

    @NonNull
    public static ViewPollOptionSquareButtonBinding bind(@NonNull View view) {
        // i2 is reassigned before each lookup, so when one comes back null the exception below
        // names the ID being searched for. Lookups stop at the first missing child, and later IDs
        // are not tried.
        int i2 = R.id.background;
        View find = ViewBindings.findChildViewById(view, i2);
        if (find != null) {
            i2 = R.id.selection_mark;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i2);
            if (frameLayout != null) {
                // The fully qualified R here is the same class as the imported one.
                i2 = com.brilaro.students.R.id.text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
                if (textView != null) {
                    // The root is cast rather than looked up, so a layout whose top view is not a
                    // FrameLayout fails with ClassCastException instead of the missing-view
                    // message.
                    return new ViewPollOptionSquareButtonBinding((FrameLayout) view,
                            find, frameLayout, textView);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @NonNull
    public static ViewPollOptionSquareButtonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.view_poll_option_square_button, null,
                false));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
