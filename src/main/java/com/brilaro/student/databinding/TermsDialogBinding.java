/*
 * Binds terms_dialog, a ConstraintLayout with agree and notAgree buttons, a nested progress layout
 * and a WebView. bind checks agree, controls, notAgree, progressHolder and webview in that order.
 * progressHolder is bound further through LayoutProgressBinding, so this binding exposes that
 * nested binding rather than the raw view.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaro.students.R;

public final class TermsDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button agree;

  @NonNull
  public final Button notAgree;

  /**
   * A nested binding whose root is the view with id progressHolder.
   */
  @NonNull
  public final LayoutProgressBinding progressHolder;

  @NonNull
  public final WebView webview;

  public TermsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button agree,
      @NonNull Button notAgree, @NonNull LayoutProgressBinding progressHolder,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.agree = agree;
    this.notAgree = notAgree;
    this.progressHolder = progressHolder;
    this.webview = webview;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.terms_dialog, null, false));
  }

  @NonNull
  public static TermsDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.agree;
      Button agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      // The controls container must exist for bind to succeed, though no field keeps it.
      id = R.id.controls;
      LinearLayoutCompat controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.notAgree;
      Button notAgree = ViewBindings.findChildViewById(rootView, id);
      if (notAgree == null) {
        break missingId;
      }

      id = R.id.progressHolder;
      View progressHolder = ViewBindings.findChildViewById(rootView, id);
      if (progressHolder == null) {
        break missingId;
      }
      // The nested bind casts progressHolder to LinearLayoutCompat and needs a progressText child.
      // If either fails, the nested bind throws, naming progressText rather than progressHolder,
      // and webview is never searched.
      LayoutProgressBinding binding_progressHolder = LayoutProgressBinding.bind(progressHolder);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs last, after all lookups and the nested bind.
      return new TermsDialogBinding((ConstraintLayout) rootView, agree, notAgree,
          binding_progressHolder, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
