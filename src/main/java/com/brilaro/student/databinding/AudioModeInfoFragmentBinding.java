/*
 * Binds the audio mode info fragment layout. inflate creates a detached tree from
 * R.layout.audio_mode_info_fragment, and bind checks six child ids in order, keeping five of them
 * plus the LinearLayoutCompat root. The first lookup that returns null ends the search and throws
 * a NullPointerException naming that id's resource, so a successful bind yields only non-null
 * fields.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class AudioModeInfoFragmentBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public final TextView description1;

    public final TextView description2;

    public final TextView description3;

    /**
     * Found under R.id.gotIt rather than an id matching the field name; look for gotIt in the
     * layout when tracing this button.
     */
    public final Button gotItButton;

    public final ImageView image;

    public AudioModeInfoFragmentBinding(LinearLayoutCompat rootView, TextView description1, TextView description2, TextView description3, Button gotItButton, ImageView image) {
        this.rootView = rootView;
        this.description1 = description1;
        this.description2 = description2;
        this.description3 = description3;
        this.gotItButton = gotItButton;
        this.image = image;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent with attachToRoot false, so the caller attaches getRoot() to its own
     * container.
     */
    public static AudioModeInfoFragmentBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.audio_mode_info_fragment, null, false));
    }

    public static AudioModeInfoFragmentBinding bind(View rootView) {
        // className is looked up first and must exist, but it is only checked, never stored; if it
        // is removed from the layout, every bind fails on this id.
        int id = R.id.className;
        AppCompatTextView className = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.className);
        if (className != null) {
            id = R.id.description1;
            TextView description1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.description1);
            if (description1 != null) {
                id = R.id.description2;
                TextView description2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.description2);
                if (description2 != null) {
                    id = R.id.description3;
                    TextView description3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.description3);
                    if (description3 != null) {
                        id = R.id.gotIt;
                        Button gotItButton = (Button) ViewBindings.findChildViewById(rootView, R.id.gotIt);
                        if (gotItButton != null) {
                            // The fully qualified R is the same class as the imported one, so this
                            // id comes from the same resource table.
                            id = com.brilaro.students.R.id.image;
                            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, com.brilaro.students.R.id.image);
                            if (image != null) {
                                // The root cast assumes the layout's top element is a
                                // LinearLayoutCompat; any other type throws ClassCastException
                                // here rather than the NullPointerException below.
                                return new AudioModeInfoFragmentBinding((LinearLayoutCompat) rootView, description1, description2, description3, gotItButton, image);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
