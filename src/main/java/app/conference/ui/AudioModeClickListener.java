/*
 * A click handler that opens the audio-mode info dialog on top of the conference fragment's
 * activity.
 */
package app.conference.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.brilaro.student.screens.conference.ConferenceFragment;
import app.lobby.AudioModeInfoDialogFragment;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class AudioModeClickListener implements View.OnClickListener {
    public final ConferenceFragment fragment;

    public AudioModeClickListener(ConferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty<Object>[] conferenceProperties = ConferenceFragment.delegatedProperties;
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The dialog goes on the activity's support fragment manager under the tag "audio-mode".
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // click happens.
        new AudioModeInfoDialogFragment().show(fragment.requireActivity().getSupportFragmentManager(), "audio-mode");
    }
}
