/*
 * Binds a layout whose root is a CardView holding an action MaterialButton, a cancel ImageView and
 * a message TextView. inflate creates the layout detached and passes it to bind. bind resolves the
 * three children in order and throws with the first absent id. getRoot returns the card.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class ViewInstructorRequestBinding implements ViewBinding {
    public final MaterialButton actionButton;

    public final ImageView cancelIcon;

    public final TextView messageText;

    public final CardView rootCard;

    /**
     * Each argument has a distinct view type, so the compiler rejects swapped arguments here,
     * unlike bindings that repeat a view type.
     */
    public ViewInstructorRequestBinding(CardView cardView, MaterialButton materialButton, ImageView imageView, TextView textView) {
        this.rootCard = cardView;
        this.actionButton = materialButton;
        this.cancelIcon = imageView;
        this.messageText = textView;
    }

    public static ViewInstructorRequestBinding bind(View view) {
        // i follows each lookup. For example, if action is found and cancel is missing, the
        // message names cancel and the message id is never searched.
        int i = R.id.action;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.action);
        if (materialButton != null) {
            i = R.id.cancel;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.cancel);
            if (imageView != null) {
                i = com.brilaro.students.R.id.message;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, com.brilaro.students.R.id.message);
                if (textView != null) {
                    // The card itself is the view passed in, cast rather than looked up. A root of
                    // another class throws ClassCastException.
                    return new ViewInstructorRequestBinding((CardView) view, materialButton, imageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewInstructorRequestBinding inflate(LayoutInflater layoutInflater) {
        // The inflated card is left detached, so the caller attaches getRoot() itself.
        return bind(layoutInflater.inflate(R.layout.view_instructor_request, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootCard;
    }
}
