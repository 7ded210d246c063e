/*
 * Binds the fragment_playback_history layout, whose root is a ConstraintLayout, to a RecyclerView
 * for the history list and a text view for the prompt shown when there are no playbacks. inflate
 * creates the layout with no parent and hands it to bind. bind looks up history_list and then
 * no_playbacks_prompt, and throws a NullPointerException naming the first ID it cannot find.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentPlaybackHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final AppCompatTextView noPlaybacksPrompt;

  public FragmentPlaybackHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView historyList, @NonNull AppCompatTextView noPlaybacksPrompt) {
    this.rootView = rootView;
    this.historyList = historyList;
    this.noPlaybacksPrompt = noPlaybacksPrompt;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaybackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and attachToRoot false leave the root unattached, so the caller must add
    // getRoot() to its container.
    return bind(inflater.inflate(R.layout.fragment_playback_history, null, false));
  }

  @NonNull
  public static FragmentPlaybackHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.history_list;
      RecyclerView historyList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.no_playbacks_prompt;
      AppCompatTextView noPlaybacksPrompt =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noPlaybacksPrompt == null) {
        break missingId;
      }

      // The root is cast without a lookup. A root that is not a ConstraintLayout fails with
      // ClassCastException, and only after both child lookups have succeeded.
      return new FragmentPlaybackHistoryBinding((ConstraintLayout) rootView, historyList,
          noPlaybacksPrompt);
    }
    // id still holds the ID of the lookup that failed. For example, it is R.id.no_playbacks_prompt
    // when history_list was found but the prompt was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
