/*
 * Binds a layout whose root is a LinearLayoutCompat holding the same class info, help center,
 * leave class and settings entries as ViewMoreDialogBinding, plus an end class entry and its
 * divider. bind resolves eight ids in order and keeps seven of them; separator2 is only required
 * to exist. A missing id makes bind throw with its name. inflate builds the layout detached, and
 * getRoot returns the root.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ViewMorePlaybackDialogBinding implements ViewBinding {
    public final TextView classInfoText;

    public final TextView endClassText;

    /**
     * Held as a plain View, and bind does not cast it, so any view class is accepted under
     * endClassDivider.
     */
    public final View endClassDivider;

    public final TextView helpCenterText;

    public final TextView leaveClassText;

    public final LinearLayoutCompat rootLayout;

    /**
     * Refers to the view found under separator1. separator2 is required by bind but has no field.
     */
    public final View separatorView;

    public final TextView settingsText;

    /**
     * Positions matter because five TextViews and two Views share types. The order is class info,
     * end class, end class divider, help center, leave class, the separator1 view, then settings.
     */
    public ViewMorePlaybackDialogBinding(LinearLayoutCompat linearLayoutCompat, TextView textView, TextView textView2, View view, TextView textView3, TextView textView4, View view2, TextView textView5) {
        this.rootLayout = linearLayoutCompat;
        this.classInfoText = textView;
        this.endClassText = textView2;
        this.endClassDivider = view;
        this.helpCenterText = textView3;
        this.leaveClassText = textView4;
        this.separatorView = view2;
        this.settingsText = textView5;
    }

    public static ViewMorePlaybackDialogBinding bind(View view) {
        int i = R.id.classInfo;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.classInfo);
        if (textView != null) {
            // The ids mix snake case and camel case (end_class, endClassDivider), and each must
            // match the layout exactly or bind throws with that id.
            i = R.id.end_class;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.end_class);
            if (textView2 != null) {
                i = R.id.endClassDivider;
                View findViewById = ViewBindings.findChildViewById(view, R.id.endClassDivider);
                if (findViewById != null) {
                    i = R.id.helpCenter;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.helpCenter);
                    if (textView3 != null) {
                        i = R.id.leave_class;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.leave_class);
                        if (textView4 != null) {
                            i = R.id.separator1;
                            View findViewById2 = ViewBindings.findChildViewById(view, R.id.separator1);
                            if (findViewById2 != null) {
                                i = R.id.separator2;
                                // separator2 must exist for bind to succeed, even though the
                                // lookup result is dropped.
                                if (ViewBindings.findChildViewById(view, R.id.separator2) != null) {
                                    i = R.id.settings;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.settings);
                                    if (textView5 != null) {
                                        return new ViewMorePlaybackDialogBinding((LinearLayoutCompat) view, textView, textView2, findViewById, textView3, textView4, findViewById2, textView5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewMorePlaybackDialogBinding inflate(LayoutInflater layoutInflater) {
        // The layout is inflated without a parent, so the caller attaches getRoot() itself.
        return bind(layoutInflater.inflate(R.layout.view_more_playback_dialog, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
