/*
 * Binds a layout whose root is a LinearLayoutCompat holding four TextViews: class info, help
 * center, leave class and settings. bind also requires two separator children to exist but keeps
 * no reference to them. inflate builds the layout detached, and getRoot returns the root.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ViewMoreDialogBinding implements ViewBinding {
    public final TextView classInfoText;

    public final TextView helpCenterText;

    public final TextView leaveClassText;

    public final LinearLayoutCompat rootLayout;

    public final TextView settingsText;

    /**
     * All four text arguments are TextViews, so their order alone decides the fields: class info,
     * help center, leave class, then settings.
     */
    public ViewMoreDialogBinding(LinearLayoutCompat linearLayoutCompat, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootLayout = linearLayoutCompat;
        this.classInfoText = textView;
        this.helpCenterText = textView2;
        this.leaveClassText = textView3;
        this.settingsText = textView4;
    }

    public static ViewMoreDialogBinding bind(View view) {
        int i = R.id.classInfo;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.classInfo);
        if (textView != null) {
            i = R.id.helpCenter;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.helpCenter);
            if (textView2 != null) {
                i = R.id.leave_class;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.leave_class);
                if (textView3 != null) {
                    // separator1 and separator2 are only checked for presence. Removing either
                    // from the layout makes bind throw with that id, even though no field uses it.
                    i = R.id.separator1;
                    if (ViewBindings.findChildViewById(view, R.id.separator1) != null) {
                        i = R.id.separator2;
                        if (ViewBindings.findChildViewById(view, R.id.separator2) != null) {
                            i = R.id.settings;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.settings);
                            if (textView4 != null) {
                                // The root is cast to LinearLayoutCompat, so a root of another
                                // class throws ClassCastException rather than the
                                // NullPointerException below.
                                return new ViewMoreDialogBinding((LinearLayoutCompat) view, textView, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewMoreDialogBinding inflate(LayoutInflater layoutInflater) {
        // The inflated root has no parent, so whoever displays it must attach getRoot().
        return bind(layoutInflater.inflate(R.layout.view_more_dialog, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
