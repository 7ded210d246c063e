/*
 * Binds a row of five reaction TextViews (dislike, fire, like, question and smile) found under a
 * root of any View type. This binding has no inflate, so it must be given an existing view through
 * bind.
 */
package com.brilaro.student.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ViewReactionsBinding implements ViewBinding {
    @NonNull
    public final TextView dislike;

    @NonNull
    public final TextView fire;

    @NonNull
    public final TextView like;

    @NonNull
    public final TextView question;

    @NonNull
    public final View root;

    @NonNull
    public final TextView smile;

    /**
     * The five TextViews follow the root in the same order bind looks them up.
     */
    public ViewReactionsBinding(@NonNull View view, @NonNull TextView textView,
            @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
            @NonNull TextView textView5) {
        this.root = view;
        this.dislike = textView;
        this.fire = textView2;
        this.like = textView3;
        this.question = textView4;
        this.smile = textView5;
    }

    @NonNull
    public static ViewReactionsBinding bind(@NonNull View view) {
        // Lookups run dislike, fire, like, question, smile. i2 holds the current ID, so the first
        // missing one is named in the exception and the remaining ones are skipped.
        int i2 = R.id.reactionDislike;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
        if (textView != null) {
            i2 = R.id.reactionFire;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
            if (textView2 != null) {
                i2 = R.id.reactionLike;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i2);
                if (textView3 != null) {
                    i2 = R.id.reactionQuestion;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i2);
                    if (textView4 != null) {
                        i2 = R.id.reactionSmile;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i2);
                        if (textView5 != null) {
                            // The root is passed through uncast, so it may be any View, including
                            // one the caller already has in its hierarchy.
                            return new ViewReactionsBinding(view, textView, textView2,
                                    textView3, textView4, textView5);
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
