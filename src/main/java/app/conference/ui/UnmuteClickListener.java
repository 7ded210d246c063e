/*
 * Handles a tap on the unmute control of the class screen. The listener holds the conference
 * fragment as an untyped target, and each click fetches that fragment's class-room view model and
 * starts an unmute coroutine on it.
 */
package app.conference.ui;

import android.view.View;
import app.classroom.UnmuteCoroutine;
import com.brilaro.student.screens.conference.ConferenceFragment;
import com.brilaro.student.viewmodel.ClassRoomViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * The muted overlay's unmute button on the class screen (MixedActionClickListener's case 0; that
 * dispatcher stays out of the build).
 */
public final class UnmuteClickListener implements View.OnClickListener {
    /**
     * Cast to ConferenceFragment on every click, so a target of any other type throws
     * ClassCastException there.
     */
    public final Object target;

    public UnmuteClickListener(Object target) {
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
                ConferenceFragment conferenceFragment = (ConferenceFragment) target;
                KProperty<Object>[] conferenceProperties = ConferenceFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(conferenceFragment, "this$0");
                // Each tap launches a new coroutine, so taps in quick succession start one unmute
                // run per click.
                ClassRoomViewModel classRoomViewModel = conferenceFragment.getClassRoomViewModel();
                // Unmute runs in the view model's scope, so it is not cancelled by fragment view
                // changes.
                BuildersKt.launch(ViewModelKt.getViewModelScope(classRoomViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UnmuteCoroutine(classRoomViewModel, null));
    }
}
