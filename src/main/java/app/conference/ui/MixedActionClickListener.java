/*
 * A shared click listener whose id picks the action; target is cast per branch. The actions are
 * unmute, PDF maximize, confirming the audio-mode info dialog, leaving the notes screen, or a chat
 * message action. Ids 0 and 1 and the default forward to dedicated listeners built on each click,
 * while 2 and 3 act inline.
 */
package app.conference.ui;

import android.os.Bundle;
import android.view.View;

import app.classroom.UnmuteCoroutine;
import com.brilaro.student.screens.conference.ConferenceFragment;
import com.brilaro.student.screens.notes.NotesFragment;
import com.brilaro.student.viewmodel.ClassRoomViewModel;
import com.brilaro.student.views.TouchableWebView;
import kotlinx.coroutines.BuildersKt;
import app.lobby.AudioModeInfoDialogFragment;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.FragmentKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class MixedActionClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public MixedActionClickListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 0:
                new UnmuteClickListener(target).onClick(view);
                return;
            case 1:
                // The id is passed on, so PdfMaximizeClickListener always receives 1 from this
                // branch.
                new PdfMaximizeClickListener(target, id).onClick(view);
                return;
            case 2:
                AudioModeInfoDialogFragment audioModeInfoDialogFragment = (AudioModeInfoDialogFragment) target;
                Intrinsics.checkNotNullParameter(audioModeInfoDialogFragment, "this$0");
                // Posts an empty Bundle under the key "audio-mode" before dismissing. A
                // fragment-result listener on that key therefore learns the dialog was confirmed,
                // though no data comes with it.
                FragmentKt.setFragmentResult(audioModeInfoDialogFragment, "audio-mode", new Bundle(0));
                audioModeInfoDialogFragment.dismiss();
                return;
            case 3:
                NotesFragment notesFragment = (NotesFragment) target;
                Intrinsics.checkNotNullParameter(notesFragment, "this$0");
                // navigateUp leaves the notes destination through the navigation controller and
                // returns to the previous screen.
                NavHostFragment.findNavController(notesFragment).navigateUp();
                return;
            default:
                // Every id other than 0 to 3 lands here and is passed on unchanged to
                // ChatMessageListener.
                new ChatMessageListener(target, id).onClick(view);
                return;
        }
    }
}
