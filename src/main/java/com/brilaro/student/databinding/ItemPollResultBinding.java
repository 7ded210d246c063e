/*
 * Binds item_poll_result, whose root is itself the only view: a single AppCompatTextView exposed
 * as rootView.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

public final class ItemPollResultBinding implements ViewBinding {
  public final AppCompatTextView rootView;

  public ItemPollResultBinding(AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemPollResultBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_poll_result, null, false));
  }

  /**
   * No child lookup is needed, so instead of the labeled block this only rejects a null root, with
   * the message rootView. A non-null root of another type throws ClassCastException at the cast.
   */
  public static ItemPollResultBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPollResultBinding((AppCompatTextView) rootView);
  }
}
