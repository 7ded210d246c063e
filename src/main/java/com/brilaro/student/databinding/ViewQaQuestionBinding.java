/*
 * Binds a Q&A question layout: bind walks nine child IDs under a ConstraintLayout root and keeps
 * eight as fields. These are the body and subject texts, the name text and avatar, and the
 * fileHolder, fileIcon, fileName and download views. inflate builds the layout without a parent
 * and passes it to bind, and getRoot returns the ConstraintLayout.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.views.UserAvatarView;
import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ViewQaQuestionBinding implements ViewBinding {
    @NonNull
    public final TextView bodyText;

    @NonNull
    public final ImageView download;

    @NonNull
    public final LinearLayout fileHolder;

    @NonNull
    public final ImageView fileIcon;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final UserAvatarView image;

    @NonNull
    public final TextView name;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView subjectText;

    /**
     * Parameters after the root come in the order bind finds them, and each is assigned once to
     * its final field.
     */
    public ViewQaQuestionBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull TextView textView, @NonNull ImageView imageView,
            @NonNull LinearLayout linearLayout, @NonNull ImageView imageView2,
            @NonNull TextView textView2, @NonNull UserAvatarView userAvatarView,
            @NonNull TextView textView3, @NonNull TextView textView4) {
        this.root = constraintLayout;
        this.bodyText = textView;
        this.download = imageView;
        this.fileHolder = linearLayout;
        this.fileIcon = imageView2;
        this.fileName = textView2;
        this.image = userAvatarView;
        this.name = textView3;
        this.subjectText = textView4;
    }

    @NonNull
    public static ViewQaQuestionBinding bind(@NonNull View view) {
        // i2 is set before every lookup, so a null result falls through all nested ifs to the
        // throw with the ID last tried. If fileIcon is missing, for example, the message names
        // fileIcon and later IDs are never searched.
        int i2 = R.id.bodyText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
        if (textView != null) {
            // The content ConstraintLayout must be present for binding to succeed, but it is only
            // null-checked and not kept in a field. The fully qualified R is the same class as the
            // import.
            i2 = com.brilaro.students.R.id.content;
            if (((ConstraintLayout) ViewBindings.findChildViewById(view, i2)) != null) {
                i2 = R.id.download;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i2);
                if (imageView != null) {
                    i2 = R.id.fileHolder;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i2);
                    if (linearLayout != null) {
                        i2 = R.id.fileIcon;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i2);
                        if (imageView2 != null) {
                            i2 = R.id.fileName;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
                            if (textView2 != null) {
                                i2 = com.brilaro.students.R.id.image;
                                // A view with ID image that is not a UserAvatarView throws
                                // ClassCastException here, before the null check.
                                UserAvatarView userAvatarView = (UserAvatarView) ViewBindings.findChildViewById(view, i2);
                                if (userAvatarView != null) {
                                    i2 = R.id.name;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i2);
                                    if (textView3 != null) {
                                        i2 = R.id.subjectText;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i2);
                                        if (textView4 != null) {
                                            // Constructor arguments follow the order of the
                                            // lookups, with the root first. The cast requires the
                                            // top view to be a ConstraintLayout.
                                            return new ViewQaQuestionBinding(
                                                    (ConstraintLayout) view, textView, imageView,
                                                    linearLayout, imageView2, textView2,
                                                    userAvatarView, textView3, textView4);
                                        }
                                    }
                                }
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
    public static ViewQaQuestionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflating without a parent returns a detached hierarchy that the caller must attach.
        return bind(layoutInflater.inflate(R.layout.view_qa_question, null, false));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
