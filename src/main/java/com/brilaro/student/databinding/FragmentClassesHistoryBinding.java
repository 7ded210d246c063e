/*
 * Binds the fragment_classes_history layout, whose root element is itself the RecyclerView, so no
 * child lookup is needed.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

public final class FragmentClassesHistoryBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentClassesHistoryBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_classes_history, null, false));
  }

  @NonNull
  public static FragmentClassesHistoryBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the child lookups other bindings do, since @NonNull
    // alone does not stop a null argument at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;

    // The same RecyclerView is passed twice, so rootView and recyclerView always refer to one
    // object.
    return new FragmentClassesHistoryBinding(recyclerView, recyclerView);
  }
}
