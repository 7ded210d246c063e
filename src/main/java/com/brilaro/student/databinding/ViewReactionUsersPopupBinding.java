/*
 * Binds a reaction users popup whose LinearLayout root needs no child lookups: bind wraps the view
 * itself, inflate builds the layout without a parent, and getRoot returns it.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

public final class ViewReactionUsersPopupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contents;

    @NonNull
    public final LinearLayout root;

    public ViewReactionUsersPopupBinding(@NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout2) {
        this.root = linearLayout;
        this.contents = linearLayout2;
    }

    @NonNull
    public static ViewReactionUsersPopupBinding bind(@NonNull View view) {
        // This explicit check is the only failure path besides the cast, since no child IDs are
        // searched.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        LinearLayout linearLayout = (LinearLayout) view;
        // root and contents are the same LinearLayout instance, so adding views to contents adds
        // them directly under the root.
        return new ViewReactionUsersPopupBinding(linearLayout, linearLayout);
    }

    @NonNull
    public static ViewReactionUsersPopupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.view_reaction_users_popup, null, false));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
