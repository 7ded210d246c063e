/*
 * Binds a public room row: bind finds the join button, owner name, owner picture and table name
 * under a LinearLayoutCompat root. inflate builds the row without a parent for bind, and getRoot
 * exposes the root. Fields are final and set once in the constructor.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.views.UserAvatarView;
import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ViewPublicRoomBinding implements ViewBinding {
    @NonNull
    public final Button join;

    @NonNull
    public final TextView ownerName;

    @NonNull
    public final UserAvatarView ownerPicture;

    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final TextView tableName;

    public ViewPublicRoomBinding(@NonNull LinearLayoutCompat linearLayoutCompat, @NonNull Button button,
            @NonNull TextView textView, @NonNull UserAvatarView userAvatarView,
            @NonNull TextView textView2) {
        this.root = linearLayoutCompat;
        this.join = button;
        this.ownerName = textView;
        this.ownerPicture = userAvatarView;
        this.tableName = textView2;
    }

    @NonNull
    public static ViewPublicRoomBinding bind(@NonNull View view) {
        // Lookups run in this order and stop at the first null. i2 still holds that ID when the
        // throw below builds its message from the resource name.
        int i2 = R.id.join;
        Button button = (Button) ViewBindings.findChildViewById(view, i2);
        if (button != null) {
            i2 = R.id.ownerName;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
            if (textView != null) {
                i2 = R.id.ownerPicture;
                // The cast requires the view with this ID to be a UserAvatarView; any other type
                // fails here with ClassCastException rather than the missing-view error.
                UserAvatarView userAvatarView = (UserAvatarView) ViewBindings.findChildViewById(view, i2);
                if (userAvatarView != null) {
                    i2 = R.id.tableName;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
                    if (textView2 != null) {
                        // The bound view must itself be a LinearLayoutCompat, since it is cast
                        // straight into the root field.
                        return new ViewPublicRoomBinding((LinearLayoutCompat) view, button,
                                textView, userAvatarView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @NonNull
    public static ViewPublicRoomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflating with no parent leaves the row unattached, so the caller adds it where needed.
        return bind(layoutInflater.inflate(R.layout.view_public_room, null, false));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
