/*
 * Binds the background window layout to typed fields, including the project's own SixGridLayout
 * and MaxHeightLayout views. inflate builds the tree detached from any parent and passes it to
 * bind, which searches eight ids in a fixed order and keeps seven of them along with the
 * LinearLayout root. The first lookup that returns null ends the search with a
 * NullPointerException naming that id, so a returned binding has every field set.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.views.MaxHeightLayout;
import com.brilaro.student.views.SixGridLayout;
import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class BackgroundWindowBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView collapse;

    /**
     * Held as the project's SixGridLayout type; the cast in bind fails with ClassCastException if
     * the layout declares a different class under grid_layout.
     */
    public final SixGridLayout gridLayout;

    public final RelativeLayout handle;

    public final LinearLayout mutedOverlay;

    public final ImageView openFull;

    /**
     * Looked up under R.id.unmute, not an id matching the field name.
     */
    public final Button unmuteButton;

    /**
     * The MaxHeightLayout found under R.id.wrapper; like the other fields, it is non-null once
     * bind returns.
     */
    public final MaxHeightLayout wrapper;

    public BackgroundWindowBinding(LinearLayout rootView, ImageView collapse, SixGridLayout gridLayout, RelativeLayout handle, LinearLayout mutedOverlay, ImageView openFull, Button unmuteButton, MaxHeightLayout wrapper) {
        this.rootView = rootView;
        this.collapse = collapse;
        this.gridLayout = gridLayout;
        this.handle = handle;
        this.mutedOverlay = mutedOverlay;
        this.openFull = openFull;
        this.unmuteButton = unmuteButton;
        this.wrapper = wrapper;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static BackgroundWindowBinding inflate(LayoutInflater inflater) {
        // attachToRoot is false with a null parent, so callers place getRoot() themselves.
        return bind(inflater.inflate(R.layout.background_window, null, false));
    }

    public static BackgroundWindowBinding bind(View rootView) {
        // Tracks the id of the current lookup so the error names the exact missing view; e.g. with
        // scroll absent, id is R.id.scroll when the nested ifs fall through.
        int id = R.id.collapse;
        ImageView collapse = (ImageView) ViewBindings.findChildViewById(rootView, R.id.collapse);
        if (collapse != null) {
            id = R.id.grid_layout;
            SixGridLayout gridLayout = (SixGridLayout) ViewBindings.findChildViewById(rootView, R.id.grid_layout);
            if (gridLayout != null) {
                id = R.id.handle;
                RelativeLayout handle = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.handle);
                if (handle != null) {
                    id = R.id.mutedOverlay;
                    LinearLayout mutedOverlay = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mutedOverlay);
                    if (mutedOverlay != null) {
                        id = R.id.openFull;
                        ImageView openFull = (ImageView) ViewBindings.findChildViewById(rootView, R.id.openFull);
                        if (openFull != null) {
                            id = R.id.scroll;
                            // scroll must be present for bind to succeed, but it is not passed to
                            // the constructor, so callers reach it only through the view tree.
                            ScrollView scroll = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll);
                            if (scroll != null) {
                                id = R.id.unmute;
                                Button unmuteButton = (Button) ViewBindings.findChildViewById(rootView, R.id.unmute);
                                if (unmuteButton != null) {
                                    id = R.id.wrapper;
                                    MaxHeightLayout wrapper = (MaxHeightLayout) ViewBindings.findChildViewById(rootView, R.id.wrapper);
                                    if (wrapper != null) {
                                        // Argument order must match the constructor; collapse and
                                        // openFull are both ImageView, and rootView and
                                        // mutedOverlay are both LinearLayout, so swapping either
                                        // pair would still compile.
                                        return new BackgroundWindowBinding((LinearLayout) rootView, collapse, gridLayout, handle, mutedOverlay, openFull, unmuteButton, wrapper);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/name form of the failing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
