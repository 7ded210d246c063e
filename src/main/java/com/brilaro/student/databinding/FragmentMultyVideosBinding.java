/*
 * Wraps the fragment_multy_videos layout, whose root view is itself the SixGridLayout. There are
 * no child lookups, and getRoot returns that grid.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.views.SixGridLayout;
import com.brilaro.students.R;

public final class FragmentMultyVideosBinding implements ViewBinding {
  @NonNull
  public final SixGridLayout rootView;

  public FragmentMultyVideosBinding(@NonNull SixGridLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultyVideosBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_multy_videos, null, false);
    return bind(root);
  }

  @NonNull
  public static FragmentMultyVideosBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a null root, reporting it by name. A
    // non-null root of another class still fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMultyVideosBinding((SixGridLayout) rootView);
  }
}
