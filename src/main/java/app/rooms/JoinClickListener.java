/*
 * Hands the room shown on a public-rooms card to whoever listens for the "public-rooms" fragment
 * result, then closes the room list.
 */
package app.rooms;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import app.lobby.PublicPlaybackRoomsFragment;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * The join button of a public playback room's card (branch 1 of
 * app.ui.controls.PlaybackRoomMenuClickListener, which hands that click on to this class; the other
 * branches of that listener cast to the playback screen).
 */
public final class JoinClickListener implements View.OnClickListener {
    public final int kind;
    public final PublicPlaybackRoomsFragment publicPlaybackRoomsFragment;
    /**
     * The card's holder. The room is read from it at click time, so a rebound card gives the room
     * it shows now.
     */
    public final AdapterDelegateViewBindingViewHolder delegateBindingBuilder;

    public JoinClickListener(int kind, PublicPlaybackRoomsFragment publicPlaybackRoomsFragment, AdapterDelegateViewBindingViewHolder delegateBindingBuilder) {
        this.kind = kind;
        this.publicPlaybackRoomsFragment = publicPlaybackRoomsFragment;
        this.delegateBindingBuilder = delegateBindingBuilder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PublicPlaybackRoomsFragment publicPlaybackRoomsFragment = this.publicPlaybackRoomsFragment;
        AdapterDelegateViewBindingViewHolder delegateBindingBuilder = this.delegateBindingBuilder;
                // Both checks throw, before any result is set, if the fragment or the holder is
                // null.
                Intrinsics.checkNotNullParameter(publicPlaybackRoomsFragment, "this$0");
                Intrinsics.checkNotNullParameter(delegateBindingBuilder, "$this_adapterDelegateViewBinding");
                // The chosen room is handed over under the key "ret:room" before the room list is
                // dismissed.
                FragmentKt.setFragmentResult(publicPlaybackRoomsFragment, "public-rooms", BundleKt.bundleOf(new Pair("ret:room", delegateBindingBuilder.getItem())));
                // The result goes to the fragment's parent FragmentManager, which keeps it until a
                // started listener for "public-rooms" takes it.
                publicPlaybackRoomsFragment.dismissPublicRooms();
    }
}
