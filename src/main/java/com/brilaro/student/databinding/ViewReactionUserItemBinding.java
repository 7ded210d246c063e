/*
 * Binds a reaction user row whose LinearLayout root holds two TextViews, reaction and users. bind
 * looks both up, and inflate builds the row without a parent and hands it to bind.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ViewReactionUserItemBinding implements ViewBinding {
    @NonNull
    public final TextView reaction;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView users;

    public ViewReactionUserItemBinding(@NonNull LinearLayout linearLayout,
            @NonNull TextView textView, @NonNull TextView textView2) {
        this.root = linearLayout;
        this.reaction = textView;
        this.users = textView2;
    }

    @NonNull
    public static ViewReactionUserItemBinding bind(@NonNull View view) {
        // users is only searched once reaction is found, and i2 keeps whichever ID failed so the
        // exception names it.
        int i2 = R.id.reaction;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
        if (textView != null) {
            i2 = R.id.users;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
            if (textView2 != null) {
                // The root is cast to LinearLayout, so a different top-level type throws
                // ClassCastException.
                return new ViewReactionUserItemBinding((LinearLayout) view, textView,
                        textView2);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @NonNull
    public static ViewReactionUserItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent the row is not attached, and the caller adds it to a container.
        return bind(layoutInflater.inflate(R.layout.view_reaction_user_item, null, false));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
