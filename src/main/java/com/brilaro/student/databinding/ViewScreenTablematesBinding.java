/*
 * Binds the view_screen_tablemates layout, a ConstraintLayout root whose required children are an
 * empty-state block, a SixGridLayout, previous and next paging controls with a page value, and a
 * TipView. inflate builds the tree without a parent and delegates to bind. bind resolves each
 * child in a fixed order and constructs the binding only when all nine are found. Callers then
 * read the public final fields, which keep the same views for the life of the binding.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.views.SixGridLayout;
import com.brilaro.student.views.TipView;
import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ViewScreenTablematesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final AppCompatTextView emptyLabel;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final SixGridLayout gridLayout;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView pageValue;

  @NonNull
  public final LinearLayoutCompat pagingControl;

  @NonNull
  public final ImageView prev;

  @NonNull
  public final TipView tips;

  /**
   * The constructor stores the references without checking them; going through bind is what
   * guarantees every argument is non-null.
   */
  public ViewScreenTablematesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout empty, @NonNull AppCompatTextView emptyLabel,
      @NonNull TextView emptyText, @NonNull SixGridLayout gridLayout, @NonNull ImageView next,
      @NonNull TextView pageValue, @NonNull LinearLayoutCompat pagingControl,
      @NonNull ImageView prev, @NonNull TipView tips) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyLabel = emptyLabel;
    this.emptyText = emptyText;
    this.gridLayout = gridLayout;
    this.next = next;
    this.pageValue = pageValue;
    this.pagingControl = pagingControl;
    this.prev = prev;
    this.tips = tips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScreenTablematesBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_screen_tablemates, null, false));
  }

  @NonNull
  public static ViewScreenTablematesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first null breaks out with id set to that view's
    // id. For example, if empty and emptyLabel exist but emptyText does not, id ends as
    // R.id.emptyText and the later views are never searched.
    missingId: {
      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.emptyLabel;
      AppCompatTextView emptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyLabel == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The id resource here is grid_layout while the field is gridLayout; the constant must match
      // the id declared in the layout file.
      id = R.id.grid_layout;
      SixGridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pageValue;
      TextView pageValue = ViewBindings.findChildViewById(rootView, id);
      if (pageValue == null) {
        break missingId;
      }

      id = R.id.pagingControl;
      LinearLayoutCompat pagingControl = ViewBindings.findChildViewById(rootView, id);
      if (pagingControl == null) {
        break missingId;
      }

      id = R.id.prev;
      ImageView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.tips;
      TipView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Reaching this line means all nine children were found; the root's type is not checked
      // until this cast to ConstraintLayout.
      return new ViewScreenTablematesBinding((ConstraintLayout) rootView, empty, emptyLabel,
          emptyText, gridLayout, next, pageValue, pagingControl, prev, tips);
    }
    // getResourceName turns the integer id into its full name, so the NullPointerException message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
