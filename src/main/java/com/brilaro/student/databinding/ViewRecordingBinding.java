/*
 * Holds typed references into the view_recording layout. inflate builds the view tree with no
 * parent. bind looks up the required title child and wraps it together with the LinearLayoutCompat
 * root, which getRoot then hands back to callers.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.brilaro.students.R;

public final class ViewRecordingBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView_;

    @NonNull
    public final TextView title;

    public ViewRecordingBinding(@NonNull LinearLayoutCompat rootView_, @NonNull TextView title) {
        this.rootView_ = rootView_;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView_;
    }

    @NonNull
    public static ViewRecordingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the tree detached, so the caller must add
        // getRoot() to a container itself.
        return bind(inflater.inflate(com.brilaro.students.R.layout.view_recording, null, false));
    }

    @NonNull
    public static ViewRecordingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only after the child lookup succeeds, so a root of another type
            // throws ClassCastException here rather than the missing-view error.
            return new ViewRecordingBinding((LinearLayoutCompat) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
