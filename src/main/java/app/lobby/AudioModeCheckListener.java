/*
 * Reacts to the lobby's audio mode switch: each change of checked state goes to the lobby view
 * model through updateAudioModeCoroutine, and turning the switch on also opens an informational
 * dialog.
 */
package app.lobby;

import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelKt;

import com.brilaro.student.screens.lobby.LobbyFragment;
import com.brilaro.student.screens.lobby.LobbyViewModel;

import kotlinx.coroutines.BuildersKt;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class AudioModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LobbyFragment fragment;

    public AudioModeCheckListener(LobbyFragment lobbyFragment) {
        this.fragment = lobbyFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        LobbyFragment lobbyFragment = this.fragment;
        Intrinsics.checkNotNullParameter(lobbyFragment, "this$0");
        LobbyViewModel lobbyViewModel = lobbyFragment.getLobbyViewModel();
        UpdateAudioModeCoroutineKt.updateAudioModeCoroutine(lobbyViewModel, isChecked);
        // The dialog opens only when the switch turns on, under the tag audio-mode in the
        // activity's fragment manager; turning it off only updates the view model.
        if (isChecked) {
            new AudioModeInfoDialogFragment().show(lobbyFragment.requireActivity().getSupportFragmentManager(), "audio-mode");
        }
    }
}
