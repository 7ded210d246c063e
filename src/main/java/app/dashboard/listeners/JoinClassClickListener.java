/*
 * Keeps the listener and the card's view holder from construction. On each click it null-checks
 * both, reads the holder's current item, casts it to ClassEntryUi and passes its entity to
 * onItemSelected.
 */
package app.dashboard.listeners;

import android.view.View;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * A class card's join button on the dashboard: hands the card's class to the listener. (Kind 2 of
 * app.ui.controls.WhiteboardPopupClickListener, which hands the click on to this class.)
 */
public final class JoinClassClickListener implements View.OnClickListener {
    /**
     * Both fields are public and final; nothing rejects null until the click.
     */
    public final PlaybackInfoListener playbackInfoListener;
    public final AdapterDelegateViewBindingViewHolder delegateBindingBuilder;

    public JoinClassClickListener(PlaybackInfoListener playbackInfoListener, AdapterDelegateViewBindingViewHolder delegateBindingBuilder) {
        this.playbackInfoListener = playbackInfoListener;
        this.delegateBindingBuilder = delegateBindingBuilder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlaybackInfoListener playbackInfoListener = this.playbackInfoListener;
        AdapterDelegateViewBindingViewHolder delegateBindingBuilder = this.delegateBindingBuilder;
                // checkNotNullParameter throws NullPointerException, naming the captured variable,
                // when a field is null, before anything reaches the listener. An item that is not
                // a ClassEntryUi throws ClassCastException at the cast.
                Intrinsics.checkNotNullParameter(playbackInfoListener, "$listener");
                Intrinsics.checkNotNullParameter(delegateBindingBuilder, "$this_adapterDelegateViewBinding");
                // The item is read at click time, so a rebound holder reports the entry it shows
                // now.
                playbackInfoListener.onItemSelected(((ClassEntryUi) delegateBindingBuilder.getItem()).getEntity());
    }
}
