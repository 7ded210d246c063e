/*
 * Listener-set event that, for type 0, reports a media item and an integer value to a player
 * listener. Any other type only checks that the listener is non-null.
 */
package app.player.internal;

import androidx.media3.common.Player;

import events.EventListener;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.MediaItem;

public final class ListenerAction implements ListenerSet.Event {
    public final int type;
    public final Object payload;
    public final int value;

    /**
     * Arguments come in the order value, payload, type, unlike the order of the fields.
     */
    public ListenerAction(int value, Object payload, int type) {
        this.type = type;
        this.payload = payload;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                MediaItem item = (MediaItem) this.payload;
                ((Player.Listener) obj).b0(item, this.value);
                break;
            default:
                ((EventListener) obj).getClass();
                break;
        }
    }
}
