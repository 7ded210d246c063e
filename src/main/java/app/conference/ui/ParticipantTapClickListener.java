/*
 * A click listener that passes one fixed participant to a callback.
 */
package app.conference.ui;

import android.view.View;
import app.members.UiParticipant;
import kotlin.jvm.functions.Function1;

/**
 * A tap on a participant's video hands the participant to the callback: case 1 of the merged
 * dispatcher app.background2.ViewClickListener, for the video tile.
 */
public final class ParticipantTapClickListener implements View.OnClickListener {
    public final Function1 disableVideo;
    /**
     * The participant is captured at construction, so a tile that comes to show someone else needs
     * a new listener. The callback's return value is ignored.
     */
    public final UiParticipant participant;

    public ParticipantTapClickListener(Function1 disableVideo, UiParticipant participant) {
        this.disableVideo = disableVideo;
        this.participant = participant;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        disableVideo.invoke(participant);
    }
}
