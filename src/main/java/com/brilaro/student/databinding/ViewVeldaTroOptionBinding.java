/*
 * Binds an option row whose LinearLayout root holds an option TextView, a selectionMark
 * FrameLayout and a title TextView. inflate builds the layout view_quick_poll_option without a
 * parent and passes it to bind.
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

import androidx.viewbinding.ViewBindings;

public final class ViewVeldaTroOptionBinding implements ViewBinding {
    @NonNull
    public final TextView option;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout selectionMark;

    @NonNull
    public final TextView title;

    public ViewVeldaTroOptionBinding(@NonNull LinearLayout linearLayout,
            @NonNull TextView textView, @NonNull FrameLayout frameLayout, @NonNull TextView textView2) {
        this.root = linearLayout;
        this.option = textView;
        this.selectionMark = frameLayout;
        this.title = textView2;
    }

    @NonNull
    public static ViewVeldaTroOptionBinding bind(@NonNull View view) {
        // i2 follows each lookup in turn, so when option, selectionMark or title is missing, the
        // exception names that ID and later ones are not searched.
        int i2 = R.id.option;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
        if (textView != null) {
            // This layout uses the camel-case ID selectionMark, a different ID from the
            // selection_mark used by the square poll button binding.
            i2 = R.id.selectionMark;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i2);
            if (frameLayout != null) {
                i2 = com.brilaro.students.R.id.title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
                if (textView2 != null) {
                    // The root must itself be a LinearLayout, since it is cast into the root
                    // field.
                    return new ViewVeldaTroOptionBinding((LinearLayout) view, textView,
                            frameLayout, textView2);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @NonNull
    public static ViewVeldaTroOptionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The layout inflated here is view_quick_poll_option, so bind must find these three IDs in
        // it, or inflate throws.
        return bind(layoutInflater.inflate(R.layout.view_quick_poll_option, null, false));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
