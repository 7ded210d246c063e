/*
 * Binds a Q&A answer layout whose LinearLayout root holds one QaMessageView with ID content. bind
 * finds it, and inflate builds the layout without a parent and passes it to bind.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.views.QaMessageView;

import androidx.viewbinding.ViewBindings;

import com.brilaro.students.R;

public final class ViewQaAnswerBinding implements ViewBinding {
    @NonNull
    public final QaMessageView content;

    @NonNull
    public final LinearLayout root;

    public ViewQaAnswerBinding(@NonNull LinearLayout linearLayout,
            @NonNull QaMessageView qaMessageView) {
        this.root = linearLayout;
        this.content = qaMessageView;
    }

    @NonNull
    public static ViewQaAnswerBinding bind(@NonNull View view) {
        // Only one child is required, so the ID is used directly rather than tracked in a
        // variable, and the throw below repeats it for the message.
        QaMessageView qaMessageView = (QaMessageView) ViewBindings.findChildViewById(view, R.id.content);
        if (qaMessageView != null) {
            // The view must itself be a LinearLayout, since it becomes the root field by cast.
            return new ViewQaAnswerBinding((LinearLayout) view, qaMessageView);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.content)));
    }

    @NonNull
    public static ViewQaAnswerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(com.brilaro.students.R.layout.view_qa_answer, null, false));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
