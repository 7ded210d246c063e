/*
 * Gives typed access to the fourteen child views of a message layout: name and audience text, body
 * text, a file block with icon, name, size and download text, a reply holder with its icon and
 * text, a custom header, and arrow and expand icons. Only bind creates the binding, from a view
 * the caller already holds. It keeps that view as a plain View root, so the root's class is never
 * checked. getRoot hands back the same view.
 */
package com.brilaro.student.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.views.ChatHeaderLayout;
import com.brilaro.student.views.HideOnEllipsisTextView;
import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ViewMessageBinding implements ViewBinding {
    public final ImageView arrowIcon;

    public final TextView audienceText;

    public final LinearLayout bodyFileLayout;

    public final TextView bodyText;

    public final TextView downloadText;

    public final ImageView expandIcon;

    public final ImageView fileIcon;

    public final TextView fileNameText;

    public final TextView fileSizeText;

    public final ChatHeaderLayout headerLayout;

    public final TextView nameText;

    public final LinearLayout replyHolderLayout;

    public final ImageView replyIcon;

    public final HideOnEllipsisTextView replyTextView;

    /**
     * Typed as View rather than a layout class, so bind accepts any root type without a cast.
     */
    public final View rootView;

    /**
     * Parameters follow the same order in which bind finds the views. The six TextViews, four
     * ImageViews and two LinearLayouts share types, so a misordered call still compiles and puts
     * views into the wrong fields.
     */
    public ViewMessageBinding(View root, ImageView arrowIcon, TextView audienceText, LinearLayout bodyFileLayout, TextView bodyText, TextView downloadText, ImageView expandIcon, ImageView fileIcon, TextView fileNameText, TextView fileSizeText, ChatHeaderLayout headerLayout, TextView nameText, LinearLayout replyHolderLayout, ImageView replyIcon, HideOnEllipsisTextView replyTextView) {
        this.rootView = root;
        this.arrowIcon = arrowIcon;
        this.audienceText = audienceText;
        this.bodyFileLayout = bodyFileLayout;
        this.bodyText = bodyText;
        this.downloadText = downloadText;
        this.expandIcon = expandIcon;
        this.fileIcon = fileIcon;
        this.fileNameText = fileNameText;
        this.fileSizeText = fileSizeText;
        this.headerLayout = headerLayout;
        this.nameText = nameText;
        this.replyHolderLayout = replyHolderLayout;
        this.replyIcon = replyIcon;
        this.replyTextView = replyTextView;
    }

    public static ViewMessageBinding bind(View view) {
        // i is reassigned before every lookup, so when the chain stops it holds the id that was
        // not found. Each null check nests the next lookup, so nothing after the first failure
        // runs. For example, if header is absent, name, replyHolder, replyIcon and replyText are
        // never searched.
        int i = R.id.arrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.arrow);
        if (imageView != null) {
            i = R.id.audience;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.audience);
            if (textView != null) {
                i = R.id.bodyFile;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bodyFile);
                if (linearLayout != null) {
                    i = R.id.bodyText;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.bodyText);
                    if (textView2 != null) {
                        i = R.id.download;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.download);
                        if (textView3 != null) {
                            i = R.id.expand;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.expand);
                            if (imageView2 != null) {
                                i = R.id.fileIcon;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.fileIcon);
                                if (imageView3 != null) {
                                    i = R.id.fileName;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.fileName);
                                    if (textView4 != null) {
                                        i = R.id.fileSize;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.fileSize);
                                        if (textView5 != null) {
                                            i = R.id.header;
                                            // ChatHeaderLayout and HideOnEllipsisTextView are app
                                            // view classes. If the layout puts another class under
                                            // these ids, the cast throws ClassCastException
                                            // instead of taking the null path.
                                            ChatHeaderLayout chatHeaderLayout = (ChatHeaderLayout) ViewBindings.findChildViewById(view, R.id.header);
                                            if (chatHeaderLayout != null) {
                                                i = R.id.name;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                                                if (textView6 != null) {
                                                    i = R.id.replyHolder;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.replyHolder);
                                                    if (linearLayout2 != null) {
                                                        i = R.id.replyIcon;
                                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.replyIcon);
                                                        if (imageView4 != null) {
                                                            i = R.id.replyText;
                                                            HideOnEllipsisTextView hideOnEllipsisTextView = (HideOnEllipsisTextView) ViewBindings.findChildViewById(view, R.id.replyText);
                                                            if (hideOnEllipsisTextView != null) {
                                                                // Unlike the other bindings, the root is passed
                                                                // through without a cast.
                                                                return new ViewMessageBinding(view, imageView, textView, linearLayout, textView2, textView3, imageView2, imageView3, textView4, textView5, chatHeaderLayout, textView6, linearLayout2, imageView4, hideOnEllipsisTextView);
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
        // Any missing child ends here, and the message carries the resource name of whichever id i
        // held when its lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Returns exactly the view that was given to bind.
        return this.rootView;
    }
}
