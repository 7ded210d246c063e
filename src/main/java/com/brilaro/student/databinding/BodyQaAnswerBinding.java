/*
 * Binds an answer message layout, including the project's UserAvatarView and QaMessageHeader, and
 * keeps the root as a plain View with no cast. There is only bind, no inflate, so a caller must
 * already hold the inflated root. bind searches eight ids in order and throws a
 * NullPointerException naming the first missing one; every child found is stored, so a successful
 * bind leaves no field null.
 */
package com.brilaro.student.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.views.QaMessageHeader;
import com.brilaro.student.views.UserAvatarView;
import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class BodyQaAnswerBinding implements ViewBinding {
    /**
     * Typed as View, so bind never casts the root and cannot throw ClassCastException for it.
     */
    public final View rootView;

    public final TextView bodyText;

    public final LinearLayoutCompat content;

    public final ImageView download;

    public final LinearLayout fileHolder;

    public final ImageView fileIcon;

    public final TextView fileName;

    /**
     * The UserAvatarView found under R.id.image.
     */
    public final UserAvatarView image;

    public final QaMessageHeader messageHeader;

    /**
     * Takes the root as given; bind passes in the same View it searched.
     */
    public BodyQaAnswerBinding(View rootView, TextView bodyText, LinearLayoutCompat content, ImageView download, LinearLayout fileHolder, ImageView fileIcon, TextView fileName, UserAvatarView image, QaMessageHeader messageHeader) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.content = content;
        this.download = download;
        this.fileHolder = fileHolder;
        this.fileIcon = fileIcon;
        this.fileName = fileName;
        this.image = image;
        this.messageHeader = messageHeader;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Checks each child in order.
     */
    public static BodyQaAnswerBinding bind(View rootView) {
        // id is reassigned before each of the eight lookups; e.g. if fileIcon is absent, id stays
        // R.id.fileIcon and the thrown message names that resource.
        int id = R.id.bodyText;
        TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, R.id.bodyText);
        if (bodyText != null) {
            // The qualified R names the same class as the import, so content and image come from
            // the same resource table as the other ids.
            id = com.brilaro.students.R.id.content;
            LinearLayoutCompat content = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, com.brilaro.students.R.id.content);
            if (content != null) {
                id = R.id.download;
                ImageView download = (ImageView) ViewBindings.findChildViewById(rootView, R.id.download);
                if (download != null) {
                    id = R.id.fileHolder;
                    LinearLayout fileHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.fileHolder);
                    if (fileHolder != null) {
                        id = R.id.fileIcon;
                        ImageView fileIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.fileIcon);
                        if (fileIcon != null) {
                            id = R.id.fileName;
                            TextView fileName = (TextView) ViewBindings.findChildViewById(rootView, R.id.fileName);
                            if (fileName != null) {
                                id = com.brilaro.students.R.id.image;
                                UserAvatarView image = (UserAvatarView) ViewBindings.findChildViewById(rootView, com.brilaro.students.R.id.image);
                                if (image != null) {
                                    id = R.id.messageHeader;
                                    QaMessageHeader messageHeader = (QaMessageHeader) ViewBindings.findChildViewById(rootView, R.id.messageHeader);
                                    if (messageHeader != null) {
                                        // Reached only when all eight children were found;
                                        // download and fileIcon are both ImageView, so swapping
                                        // them in this call would still compile.
                                        return new BodyQaAnswerBinding(rootView, bodyText, content, download, fileHolder, fileIcon, fileName, image, messageHeader);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the id of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
