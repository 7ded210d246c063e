/*
 * Binds the view_tips layout, a ConstraintLayout root with close, content and title views, a left
 * view, a multiTips group with previous, next and show controls and a page label, and a never-show
 * MaterialCheckBox. inflate builds a detached tree and hands it to bind. bind searches twelve ids
 * in a fixed order and stops at the first one missing. The binding exposes ten child fields; bind
 * requires bottomSpace and control to be present but does not store them.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBindings;

public final class ViewTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final View left;

  @NonNull
  public final LinearLayout multiTips;

  @NonNull
  public final MaterialCheckBox neverShow;

  @NonNull
  public final TextView nextTip;

  @NonNull
  public final TextView prevTip;

  @NonNull
  public final TextView showTip;

  @NonNull
  public final TextView tipPage;

  @NonNull
  public final TextView title;

  public ViewTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView content, @NonNull View left, @NonNull LinearLayout multiTips,
      @NonNull MaterialCheckBox neverShow, @NonNull TextView nextTip, @NonNull TextView prevTip,
      @NonNull TextView showTip, @NonNull TextView tipPage, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.left = left;
    this.multiTips = multiTips;
    this.neverShow = neverShow;
    this.nextTip = nextTip;
    this.prevTip = prevTip;
    this.showTip = showTip;
    this.tipPage = tipPage;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_tips, null, false));
  }

  @NonNull
  public static ViewTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bottomSpace must be an androidx.legacy Space. findChildViewById returns it through a
      // generic type, so a view of a different class under this id fails with ClassCastException
      // at this assignment.
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = com.brilaro.students.R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // control is searched like the stored views, so if it is absent bind also throws, with id
      // set to R.id.control.
      id = R.id.control;
      ImageView control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      // left is typed as View, so a view of any class with this id is accepted.
      id = R.id.left;
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.multiTips;
      LinearLayout multiTips = ViewBindings.findChildViewById(rootView, id);
      if (multiTips == null) {
        break missingId;
      }

      id = R.id.neverShow;
      // neverShow is typed as MaterialCheckBox, so the layout must declare that class or a
      // subclass under this id.
      MaterialCheckBox neverShow = ViewBindings.findChildViewById(rootView, id);
      if (neverShow == null) {
        break missingId;
      }

      id = R.id.nextTip;
      TextView nextTip = ViewBindings.findChildViewById(rootView, id);
      if (nextTip == null) {
        break missingId;
      }

      id = R.id.prevTip;
      TextView prevTip = ViewBindings.findChildViewById(rootView, id);
      if (prevTip == null) {
        break missingId;
      }

      id = R.id.showTip;
      TextView showTip = ViewBindings.findChildViewById(rootView, id);
      if (showTip == null) {
        break missingId;
      }

      id = R.id.tipPage;
      TextView tipPage = ViewBindings.findChildViewById(rootView, id);
      if (tipPage == null) {
        break missingId;
      }

      // title is searched last; if only it is missing, all eleven earlier lookups succeed and the
      // message names R.id.title.
      id = com.brilaro.students.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several arguments are
      // TextViews, so swapping two of them still compiles but binds the wrong views to the fields.
      return new ViewTipsBinding((ConstraintLayout) rootView, close, content, left, multiTips,
          neverShow, nextTip, prevTip, showTip, tipPage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
