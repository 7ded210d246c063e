/*
 * Binds a playback control bar: a LinearLayout root holding play, pause, previous and next
 * buttons, a seek bar, a linear progress indicator, recording, speed and slides label text, and
 * maximize and volume icons. bind walks thirteen ids in order. It keeps eleven of them, only
 * checks that the controls and slides LinearLayouts exist, and throws with the first id it cannot
 * find. inflate builds the bar detached. Views are then read through the public fields or through
 * the getters at the end, two of which are aliases for other getters.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBindings;

public final class ViewPlaybackControlsBinding implements ViewBinding {
    public final AppCompatImageView maximizeButton;

    public final ImageView nextButton;

    public final ImageView pauseButton;

    public final ImageView playButton;

    public final LinearProgressIndicator playbackProgressIndicator;

    public final ImageView prevButton;

    public final AppCompatTextView recordingText;

    public final AppCompatSeekBar seekBar;

    public final TextView slidesLabel;

    public final TextView speedText;

    /**
     * This is the view bind was called on, cast to LinearLayout. It is distinct from the controls
     * child, which bind requires but does not keep.
     */
    public final LinearLayout rootLayout;

    public final AppCompatImageView volumeButton;

    /**
     * Twelve positional arguments arrive in lookup order. Four ImageViews, two AppCompatImageViews
     * and two TextViews share types, so reordering still compiles but could, for example, put the
     * pause view in the play field.
     */
    public ViewPlaybackControlsBinding(LinearLayout linearLayout, AppCompatImageView appCompatImageView, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearProgressIndicator linearProgressIndicator, ImageView imageView4, AppCompatTextView appCompatTextView, AppCompatSeekBar appCompatSeekBar, TextView textView, TextView textView2, AppCompatImageView appCompatImageView2) {
        this.rootLayout = linearLayout;
        this.maximizeButton = appCompatImageView;
        this.nextButton = imageView;
        this.pauseButton = imageView2;
        this.playButton = imageView3;
        this.playbackProgressIndicator = linearProgressIndicator;
        this.prevButton = imageView4;
        this.recordingText = appCompatTextView;
        this.seekBar = appCompatSeekBar;
        this.slidesLabel = textView;
        this.speedText = textView2;
        this.volumeButton = appCompatImageView2;
    }

    public static ViewPlaybackControlsBinding bind(View view) {
        // controls is a required child, but its result is discarded after the null check, and the
        // same holds for slides below. If either is missing from the layout, bind throws with its
        // id.
        int i = R.id.controls;
        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.controls)) != null) {
            i = R.id.maximize;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.maximize);
            if (appCompatImageView != null) {
                i = R.id.next;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.next);
                if (imageView != null) {
                    i = R.id.pause;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.pause);
                    if (imageView2 != null) {
                        i = R.id.play;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.play);
                        if (imageView3 != null) {
                            i = R.id.playbackProgress;
                            // The cast requires a LinearProgressIndicator from the Material
                            // library, or a subclass, under playbackProgress.
                            LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(view, R.id.playbackProgress);
                            if (linearProgressIndicator != null) {
                                i = R.id.prev;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.prev);
                                if (imageView4 != null) {
                                    i = R.id.recording;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.recording);
                                    if (appCompatTextView != null) {
                                        i = R.id.seekBar;
                                        AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(view, R.id.seekBar);
                                        if (appCompatSeekBar != null) {
                                            i = R.id.slides;
                                            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.slides)) != null) {
                                                i = R.id.slidesLabel;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.slidesLabel);
                                                if (textView != null) {
                                                    i = R.id.speed;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.speed);
                                                    if (textView2 != null) {
                                                        i = R.id.volume;
                                                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.volume);
                                                        if (appCompatImageView2 != null) {
                                                            return new ViewPlaybackControlsBinding((LinearLayout) view, appCompatImageView, imageView, imageView2, imageView3, linearProgressIndicator, imageView4, appCompatTextView, appCompatSeekBar, textView, textView2, appCompatImageView2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view up to seekBar is found but slides is absent, i equals
        // R.id.slides here and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewPlaybackControlsBinding inflate(LayoutInflater layoutInflater) {
        // The bar is inflated without a parent, so the caller must attach getRoot() to its
        // container.
        return bind(layoutInflater.inflate(R.layout.view_playback_controls, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    // The names the playback screen and its controller read these views by (their layout ids).
    public final AppCompatImageView getMaximize() {
        return this.maximizeButton;
    }

    /**
     * Alias of getMaximize. Both return maximizeButton, so either name yields the same view.
     */
    public final AppCompatImageView getFullscreenButton() {
        return this.maximizeButton;
    }

    public final ImageView getNext() {
        return this.nextButton;
    }

    public final LinearProgressIndicator getPlaybackProgress() {
        return this.playbackProgressIndicator;
    }

    public final ImageView getPause() {
        return this.pauseButton;
    }

    public final ImageView getPlay() {
        return this.playButton;
    }

    public final ImageView getPrev() {
        return this.prevButton;
    }

    public final AppCompatTextView getRecording() {
        return this.recordingText;
    }

    public final TextView getSpeed() {
        return this.speedText;
    }

    /**
     * Alias of getSpeed that returns the same speedText view.
     */
    public final TextView getPlaybackSpeed() {
        return this.speedText;
    }

    public final AppCompatImageView getVolume() {
        return this.volumeButton;
    }
}
