/*
 * One click listener shared by two fragments and selected by the id passed in: id 0 closes the
 * public playback rooms panel, and any other id submits the note typed on the notes screen. The
 * fragment is cast to the matching type on each click, so each id must be paired with that
 * fragment type.
 */
package app.lobby;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import app.notes.ui.CreateNoteSuspendLambda;

import app.ui.util.SystemBarUtils;

import com.brilaro.student.screens.notes.NotesFragment;
import com.brilaro.student.screens.notes.NotesViewModel;

import kotlinx.coroutines.BuildersKt;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class FragmentClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int classId) {
        this.$r8$classId = classId;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int classId = this.$r8$classId;
        Fragment fragment = this.fragment;
        // Only 0 is matched; ids 1 and 7, for example, both take the notes branch.
        switch (classId) {
            case 0:
                PublicPlaybackRoomsFragment publicPlaybackRoomsFragment = (PublicPlaybackRoomsFragment) fragment;
                KProperty<Object>[] holderArr = PublicPlaybackRoomsFragment.propertyRefs;
                Intrinsics.checkNotNullParameter(publicPlaybackRoomsFragment, "this$0");
                publicPlaybackRoomsFragment.dismissPublicRooms();
                return;
            default:
                NotesFragment notesFragment = (NotesFragment) fragment;
                KProperty<Object>[] holderArr2 = NotesFragment.PROPERTIES;
                Intrinsics.checkNotNullParameter(notesFragment, "this$0");
                NotesViewModel notesViewModel = (NotesViewModel) notesFragment.viewModelLazy.getValue();
                String noteText = String.valueOf(notesFragment.getBinding9().noteInput.getText());
                // The note is created in a coroutine in the view model's scope using the text read
                // above, so clearing the input next cannot change what is saved; the work is
                // cancelled if the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(notesViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreateNoteSuspendLambda(notesViewModel, noteText, null));
                notesFragment.getBinding9().noteInput.setText("");
                // After submitting, the status bars are shown again for the fragment's context.
                SystemBarUtils.showStatusBarsForContext(notesFragment.requireContext());
                return;
        }
    }
}
