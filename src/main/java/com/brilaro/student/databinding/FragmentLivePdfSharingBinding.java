/*
 * Holds direct references to the views of the live PDF sharing screen. These include the page
 * image with previous/next controls, a whiteboard web view over a background image, a poll view,
 * three tip views, a video-off screen, and nested bindings for progress and whiteboard controls.
 * inflate creates the layout with no parent and passes its root to bind. bind looks up each
 * required id in a fixed order, records which id it is checking, and throws naming the first one
 * absent. Each view bind finds is stored in a field, and the root is cast only after all lookups
 * succeed.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.ui.view.PollView;
import com.brilaro.student.views.FullImageView;
import com.brilaro.student.views.TipView;
import com.brilaro.student.views.TouchableWebView;
import com.brilaro.students.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

/**
 * Exposes the screen's views as final public fields plus a few getters; getRoot satisfies
 * ViewBinding.
 */
public final class FragmentLivePdfSharingBinding implements ViewBinding {
    /**
     * The exact view passed to bind, cast to ConstraintLayout when the instance is built.
     */
    public final ConstraintLayout rootView;
    public final RecyclerView bottomResult;
    public final AppCompatImageView close;
    public final AppCompatTextView errorTextView;
    public final LinearLayout materialControls;
    public final AppCompatImageView maximize;
    /**
     * next and prev are plain ImageViews while close, maximize and pdfImage are
     * AppCompatImageViews; the casts in bind rely on the layout using these types.
     */
    public final ImageView next;
    public final LinearLayout pagesControl;
    public final TextView pagesValue;
    public final AppCompatImageView pdfImage;
    public final PollView pollView;
    public final ImageView prev;
    /**
     * A nested binding over the included progress view, built inside bind.
     */
    public final LayoutProgressBinding progressHolder;
    /**
     * Three separate tip views, looked up under the ids tips, tipsAnnotation and tipsPoll in that
     * order.
     */
    public final TipView tips;
    public final TipView tipsAnnotation;
    public final TipView tipsPoll;
    public final MaterialCardView videoCardHolder;
    /**
     * The video-off group spans this button, an icon, a label, a text view and the LinearLayout
     * container; each is required by bind.
     */
    public final Button videoOffActions;
    public final AppCompatImageView videoOffIcon;
    public final AppCompatTextView videoOffLabel;
    public final LinearLayout videoOffScreen;
    public final TextView videoOffText;
    public final TouchableWebView whiteboard;
    public final FullImageView whiteboardBackground;
    /**
     * A second nested binding, built from the whiteboardControls view while the constructor's
     * arguments are evaluated.
     */
    public final WhiteboardControlsBinding whiteboardControls;

    /**
     * Stores all 25 arguments as given, with no null checks. Types repeat: four
     * AppCompatImageViews, three LinearLayouts, three TipViews, and two each of ImageView,
     * TextView and AppCompatTextView. Argument order must match the field order exactly, since a
     * swap between same-typed views compiles silently.
     */
    public FragmentLivePdfSharingBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, LinearLayout linearLayout, AppCompatImageView appCompatImageView2, ImageView imageView, LinearLayout linearLayout2, TextView textView, AppCompatImageView appCompatImageView3, PollView pollView, ImageView imageView2, LayoutProgressBinding layoutProgressBinding, TipView tipView, TipView tipView2, TipView tipView3, MaterialCardView materialCardView, Button button, AppCompatImageView appCompatImageView4, AppCompatTextView appCompatTextView2, LinearLayout linearLayout3, TextView textView2, TouchableWebView touchableWebView, FullImageView fullImageView, WhiteboardControlsBinding whiteboardControlsBinding) {
        this.rootView = constraintLayout;
        this.bottomResult = recyclerView;
        this.close = appCompatImageView;
        this.errorTextView = appCompatTextView;
        this.materialControls = linearLayout;
        this.maximize = appCompatImageView2;
        this.next = imageView;
        this.pagesControl = linearLayout2;
        this.pagesValue = textView;
        this.pdfImage = appCompatImageView3;
        this.pollView = pollView;
        this.prev = imageView2;
        this.progressHolder = layoutProgressBinding;
        this.tips = tipView;
        this.tipsAnnotation = tipView2;
        this.tipsPoll = tipView3;
        this.videoCardHolder = materialCardView;
        this.videoOffActions = button;
        this.videoOffIcon = appCompatImageView4;
        this.videoOffLabel = appCompatTextView2;
        this.videoOffScreen = linearLayout3;
        this.videoOffText = textView2;
        this.whiteboard = touchableWebView;
        this.whiteboardBackground = fullImageView;
        this.whiteboardControls = whiteboardControlsBinding;
    }

    /** The tips and the sharing-off button under the names the file page's binder reads. */
    public TipView getTipsView() { return tips; }
    /**
     * Each getter returns the field itself, so code using a getter and code using the public field
     * act on one and the same view.
     */
    public TipView getTipsAnnotationView() { return tipsAnnotation; }
    public TipView getTipsPollView() { return tipsPoll; }
    public Button getVideoOffActionsButton() { return videoOffActions; }

    /**
     * Returns the root bind received; after inflate this is the detached layout root.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Unlike a cast made up front, the root is cast only at the return, so missing views are
     * reported before a wrong root type. findChildViewById searches inside the view and returns
     * null when the view is not a ViewGroup, so such a view fails at the very first check, naming
     * bottom_result.
     */
    public static FragmentLivePdfSharingBinding bind(View view) {
        // i is set to each id before its lookup and is left unchanged on failure, so the throw at
        // the end can name exactly which view was absent.
        int i = R.id.bottom_result;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.bottom_result);
        if (recyclerView != null) {
            i = R.id.close;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.close);
            if (appCompatImageView != null) {
                i = R.id.error_text_view;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.error_text_view);
                if (appCompatTextView != null) {
                    i = R.id.materialControls;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.materialControls);
                    if (linearLayout != null) {
                        i = R.id.maximize;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.maximize);
                        if (appCompatImageView2 != null) {
                            i = R.id.next;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.next);
                            if (imageView != null) {
                                i = R.id.pagesControl;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.pagesControl);
                                if (linearLayout2 != null) {
                                    i = R.id.pagesValue;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.pagesValue);
                                    if (textView != null) {
                                        i = R.id.pdf_image;
                                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.pdf_image);
                                        if (appCompatImageView3 != null) {
                                            i = R.id.poll_view;
                                            PollView pollView = (PollView) ViewBindings.findChildViewById(view, R.id.poll_view);
                                            if (pollView != null) {
                                                i = R.id.prev;
                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.prev);
                                                if (imageView2 != null) {
                                                    i = R.id.progressHolder;
                                                    // The include's root is fetched as a plain View
                                                    // because it is only handed on to
                                                    // LayoutProgressBinding.bind.
                                                    View progressHolderView = ViewBindings.findChildViewById(view, R.id.progressHolder);
                                                    if (progressHolderView != null) {
                                                        // Built immediately, before the tips and video views
                                                        // are checked; if any later lookup fails, this
                                                        // nested binding is dropped along with the rest.
                                                        LayoutProgressBinding bind = LayoutProgressBinding.bind(progressHolderView);
                                                        i = R.id.tips;
                                                        TipView tipView = (TipView) ViewBindings.findChildViewById(view, R.id.tips);
                                                        if (tipView != null) {
                                                            i = R.id.tipsAnnotation;
                                                            TipView tipView2 = (TipView) ViewBindings.findChildViewById(view, R.id.tipsAnnotation);
                                                            if (tipView2 != null) {
                                                                i = R.id.tipsPoll;
                                                                TipView tipView3 = (TipView) ViewBindings.findChildViewById(view, R.id.tipsPoll);
                                                                if (tipView3 != null) {
                                                                    i = R.id.videoCardHolder;
                                                                    MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.videoCardHolder);
                                                                    if (materialCardView != null) {
                                                                        i = R.id.videoOffActions;
                                                                        // The video-off action is cast to Button, the only
                                                                        // Button this binding holds.
                                                                        Button button = (Button) ViewBindings.findChildViewById(view, R.id.videoOffActions);
                                                                        if (button != null) {
                                                                            i = R.id.videoOffIcon;
                                                                            AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.videoOffIcon);
                                                                            if (appCompatImageView4 != null) {
                                                                                i = R.id.videoOffLabel;
                                                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.videoOffLabel);
                                                                                if (appCompatTextView2 != null) {
                                                                                    i = R.id.videoOffScreen;
                                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.videoOffScreen);
                                                                                    if (linearLayout3 != null) {
                                                                                        i = R.id.videoOffText;
                                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.videoOffText);
                                                                                        if (textView2 != null) {
                                                                                            i = R.id.whiteboard;
                                                                                            TouchableWebView touchableWebView = (TouchableWebView) ViewBindings.findChildViewById(view, R.id.whiteboard);
                                                                                            if (touchableWebView != null) {
                                                                                                i = R.id.whiteboardBackground;
                                                                                                FullImageView fullImageView = (FullImageView) ViewBindings.findChildViewById(view, R.id.whiteboardBackground);
                                                                                                if (fullImageView != null) {
                                                                                                    i = R.id.whiteboardControls;
                                                                                                    // Like progressHolder, fetched as a plain View; its
                                                                                                    // binding is created only once every other lookup
                                                                                                    // has passed.
                                                                                                    View whiteboardControlsView = ViewBindings.findChildViewById(view, R.id.whiteboardControls);
                                                                                                    if (whiteboardControlsView != null) {
                                                                                                        // WhiteboardControlsBinding.bind runs as an
                                                                                                        // argument, before the constructor. A root that is
                                                                                                        // not a ConstraintLayout fails here with
                                                                                                        // ClassCastException, after all lookups succeeded.
                                                                                                        return new FragmentLivePdfSharingBinding((ConstraintLayout) view, recyclerView, appCompatImageView, appCompatTextView, linearLayout, appCompatImageView2, imageView, linearLayout2, textView, appCompatImageView3, pollView, imageView2, bind, tipView, tipView2, tipView3, materialCardView, button, appCompatImageView4, appCompatTextView2, linearLayout3, textView2, touchableWebView, fullImageView, WhiteboardControlsBinding.bind(whiteboardControlsView));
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
        // Reached only through a null lookup. For example, with every view present except
        // tipsPoll, the chain stops at that check, i equals R.id.tipsPoll, and the message ends
        // with its full resource name in the form package:id/tipsPoll. Callers get either a full
        // binding or this exception, never a partial one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflating with no parent and attachToRoot false returns a detached root whose XML layout
     * parameters are not applied against any container. The caller must attach the root itself,
     * and a layout lacking any required id fails inside bind.
     */
    public static FragmentLivePdfSharingBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.fragment_live_pdf_sharing, null, false);
        return bind(inflate);
    }
}
