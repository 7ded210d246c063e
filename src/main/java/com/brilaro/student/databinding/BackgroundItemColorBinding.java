/*
 * Binds a background color item layout whose root is a CardView, exposing its holder container and
 * selected view. bind requires holder, label and selected in that order and throws a
 * NullPointerException naming the first missing id; label must exist but is not stored.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class BackgroundItemColorBinding implements ViewBinding {
    public final CardView rootView;

    public final LinearLayoutCompat holder;

    /**
     * Typed as a plain View, so the layout can use any view class for this id without a cast
     * failing.
     */
    public final View selected;

    public BackgroundItemColorBinding(CardView rootView, LinearLayoutCompat holder, View selected) {
        this.rootView = rootView;
        this.holder = holder;
        this.selected = selected;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Detached inflation: there is no parent and the tree is not attached.
     */
    public static BackgroundItemColorBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.background_item_color, null, false));
    }

    public static BackgroundItemColorBinding bind(View rootView) {
        // Tracks the id being sought; e.g. with holder found and label missing, id is left as
        // R.id.label for the error message.
        int id = R.id.holder;
        LinearLayoutCompat holder = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.holder);
        if (holder != null) {
            id = R.id.label;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, R.id.label);
            if (label != null) {
                id = R.id.selected;
                View selected = ViewBindings.findChildViewById(rootView, R.id.selected);
                if (selected != null) {
                    return new BackgroundItemColorBinding((CardView) rootView, holder, selected);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
