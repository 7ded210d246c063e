/*
 * Serves two roles with one stored object. As a dialog dismiss handler it treats that object as
 * the main activity and routes the user back to an active meeting or else home. As a listener-set
 * event it passes the same object to each player listener.
 */
package app.player.internal;

import android.content.DialogInterface;

import androidx.media3.common.Player;

import com.brilaro.student.screens.main.MainActivity;

import dialogs.DismissHandler;
import androidx.media3.common.util.ListenerSet;
import session.connect.CurrentMeetingRepository;
import navigation.MainAction;
import runtime.Checks;

public final class DialogCallback implements ListenerSet.Event, DismissHandler {
    public final Object activity;

    public DialogCallback(Object activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismissed(DialogInterface di) {
        MainActivity mainActivity = (MainActivity) this.activity;
        CurrentMeetingRepository repository = mainActivity.currentMeetingRepository;
        // An unset repository is reported as an uninitialized property before any navigation
        // happens.
        if (repository == null) {
            Checks.throwUninitialized("currentMeetingRepository");
            throw null;
        }
        // An active meeting means returning to it; otherwise the activity goes home.
        if (repository.isActive()) {
            mainActivity.handleAction(MainAction.ReturnToMeeting.INSTANCE);
        } else {
            mainActivity.handleAction(MainAction.GoHome.INSTANCE);
        }
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).q((androidx.media3.common.m_2) this.activity);
    }
}
