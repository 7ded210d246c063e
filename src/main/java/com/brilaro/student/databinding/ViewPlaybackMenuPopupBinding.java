/*
 * Binds a layout whose root is a ConstraintLayout with five TextView actions: block mic, make
 * host, mute, request unmute and unblock mic. bind requires an actionsHolder LinearLayout but
 * keeps only the five actions, and throws with the first missing id. inflate creates the layout
 * detached, and getRoot returns the root.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ViewPlaybackMenuPopupBinding implements ViewBinding {
    public final TextView blockMicText;

    public final TextView makeHostText;

    public final TextView muteText;

    public final TextView requestUnmuteText;

    public final ConstraintLayout rootLayout;

    public final TextView unBlockMicText;

    /**
     * All five actions are TextViews, so argument order alone decides which field gets which view:
     * block mic, make host, mute, request unmute, then unblock mic.
     */
    public ViewPlaybackMenuPopupBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootLayout = constraintLayout;
        this.blockMicText = textView;
        this.makeHostText = textView2;
        this.muteText = textView3;
        this.requestUnmuteText = textView4;
        this.unBlockMicText = textView5;
    }

    public static ViewPlaybackMenuPopupBinding bind(View view) {
        // actionsHolder is only tested for presence. It is cast to LinearLayout before the null
        // check, so a view of another class under this id throws ClassCastException, while an
        // absent one leads to the NullPointerException.
        int i = R.id.actionsHolder;
        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.actionsHolder)) != null) {
            i = R.id.blockMic;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.blockMic);
            if (textView != null) {
                i = R.id.makeHost;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.makeHost);
                if (textView2 != null) {
                    i = R.id.mute;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.mute);
                    if (textView3 != null) {
                        i = R.id.requestUnmute;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.requestUnmute);
                        if (textView4 != null) {
                            // blockMic and unBlockMic are separate ids with separate fields, and
                            // bind fails if either is absent.
                            i = R.id.unBlockMic;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.unBlockMic);
                            if (textView5 != null) {
                                return new ViewPlaybackMenuPopupBinding((ConstraintLayout) view, textView, textView2, textView3, textView4, textView5);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewPlaybackMenuPopupBinding inflate(LayoutInflater layoutInflater) {
        // The inflated root has no parent until the caller attaches getRoot().
        return bind(layoutInflater.inflate(R.layout.view_playback_menu_popup, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
