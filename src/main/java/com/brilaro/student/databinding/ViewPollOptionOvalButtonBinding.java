/*
 * Binds an option button layout: a FrameLayout root holding a background view, a selection mark
 * FrameLayout and a TextView for the option text. bind looks up the three in that order and throws
 * with the first missing id. inflate creates the layout without a parent, and getRoot returns the
 * root frame.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ViewPollOptionOvalButtonBinding implements ViewBinding {
    public final View backgroundView;

    public final TextView optionText;

    public final FrameLayout selectionMarkLayout;

    public final FrameLayout rootLayout;

    /**
     * Two FrameLayouts are passed, the root first and the selection mark second. Swapping them
     * compiles but binds the wrong frames.
     */
    public ViewPollOptionOvalButtonBinding(FrameLayout frameLayout, View view, FrameLayout frameLayout2, TextView textView) {
        this.rootLayout = frameLayout;
        this.backgroundView = view;
        this.selectionMarkLayout = frameLayout2;
        this.optionText = textView;
    }

    public static ViewPollOptionOvalButtonBinding bind(View view) {
        int i = R.id.background;
        // background is kept as a plain View with no cast, so any view class is accepted under
        // that id.
        View findViewById = ViewBindings.findChildViewById(view, R.id.background);
        if (findViewById != null) {
            i = R.id.selection_mark;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.selection_mark);
            if (frameLayout != null) {
                i = com.brilaro.students.R.id.text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, com.brilaro.students.R.id.text);
                if (textView != null) {
                    return new ViewPollOptionOvalButtonBinding((FrameLayout) view, findViewById, frameLayout, textView);
                }
            }
        }
        // i names whichever of background, selection_mark or text was being looked up when a null
        // came back.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewPollOptionOvalButtonBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.view_poll_option_oval_button, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
