/*
 * Binds a Q&A thread list item: bind requires seven child views under a ConstraintLayout root and
 * stores each in a final field. inflate builds the layout without a parent and passes it to bind,
 * and getRoot returns the root. The fields cover the accepted and pinned images, the avatar icon,
 * the title and subtitle texts, and two unread indicators, one an AppCompatTextView and one a
 * plain View.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.views.UserAvatarView;
import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ViewQaThreadItemBinding implements ViewBinding {
    @NonNull
    public final ImageView accepted;

    @NonNull
    public final AppCompatTextView chatUnreadBadge;

    @NonNull
    public final UserAvatarView icon;

    @NonNull
    public final ImageView pinned;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final View unreadBadge;

    public ViewQaThreadItemBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView imageView, @NonNull AppCompatTextView appCompatTextView,
            @NonNull UserAvatarView userAvatarView, @NonNull ImageView imageView2,
            @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view) {
        this.root = constraintLayout;
        this.accepted = imageView;
        this.chatUnreadBadge = appCompatTextView;
        this.icon = userAvatarView;
        this.pinned = imageView2;
        this.subtitle = textView;
        this.title = textView2;
        this.unreadBadge = view;
    }

    @NonNull
    public static ViewQaThreadItemBinding bind(@NonNull View view) {
        // Each ID is saved in i2 before its lookup, and the first null skips the rest, leaving i2
        // pointing at the missing view for the exception message. For example, a missing pinned
        // image means subtitle, title and unreadBadge are never searched.
        int i2 = R.id.accepted;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i2);
        if (imageView != null) {
            i2 = R.id.chatUnreadBadge;
            // The cast pins chatUnreadBadge to AppCompatTextView, so a layout giving it another
            // type fails with ClassCastException instead of the missing-view message.
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i2);
            if (appCompatTextView != null) {
                // com.brilaro.students.R is the imported R class written out in full, so this
                // lookup works like the others.
                i2 = com.brilaro.students.R.id.icon;
                UserAvatarView userAvatarView = (UserAvatarView) ViewBindings.findChildViewById(view, i2);
                if (userAvatarView != null) {
                    i2 = R.id.pinned;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i2);
                    if (imageView2 != null) {
                        i2 = R.id.subtitle;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
                        if (textView != null) {
                            i2 = com.brilaro.students.R.id.title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
                            if (textView2 != null) {
                                i2 = R.id.unreadBadge;
                                // unreadBadge is kept as a plain View with no cast, so any view
                                // type with this ID binds.
                                View find = ViewBindings.findChildViewById(view, i2);
                                if (find != null) {
                                    // The root must itself be a ConstraintLayout, since it is cast
                                    // rather than found by ID.
                                    return new ViewQaThreadItemBinding((ConstraintLayout) view,
                                            imageView, appCompatTextView, userAvatarView, imageView2,
                                            textView, textView2, find);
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
    public static ViewQaThreadItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.view_qa_thread_item, null, false));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
