package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.RootViewProvider;

import com.brilaro.students.R;

import viewlookup.ViewFinder;

/**
 * The constructor takes title first, unlike the field order, so positional arguments must follow
 * the signature and not the declarations.
 */
public final class FragmentPlaybackOptionsBinding implements RootViewProvider {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  public FragmentPlaybackOptionsBinding(@NonNull TextView title,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaybackOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_playback_options, null, false));
  }

  @NonNull
  public static FragmentPlaybackOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The title ID comes from the R class of the org.zendanex.droid package rather than the
      // app's own R. The child's ID in the layout must match that resource.
      id = org.zendanex.droid.R.id.title;
      TextView title = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor order: title, root, recycler.
      return new FragmentPlaybackOptionsBinding(title, (ConstraintLayout) rootView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
