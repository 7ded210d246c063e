/*
 * Carries a position change, with its reason code and the old and new positions, to each player
 * listener in a listener set.
 */
package app.player.internal;

import androidx.media3.common.Player;

import androidx.media3.common.util.ListenerSet;

public final class ForwardingEvent implements ListenerSet.Event {
    public final int reason;
    public final Player.PositionInfo oldPosition;
    public final Player.PositionInfo newPosition;

    public ForwardingEvent(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
        this.reason = reason;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        // For each listener, the argument-free d0 callback is made first, then z with reason, old
        // position and new position.
        listener.d0();
        listener.z(this.reason, this.oldPosition, this.newPosition);
    }
}
