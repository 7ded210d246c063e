/*
 * Opens the public playback rooms panel from the lobby: it turns the loaded room list into
 * PlaybackRoomData entries, bundles them with the room name as arguments, and adds a new
 * PublicPlaybackRoomsFragment to the activity's fragment container.
 */
package app.lobby;

import android.view.View;

import api.rsp.PlaybackPublicRoomInfo;


import androidx.core.os.BundleKt;

import com.brilaro.student.screens.lobby.LobbyFragment;
import com.brilaro.student.screens.lobby.RoomsState;
import com.brilaro.students.R;

import kotlin.Pair;
import kotlin.Unit;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;

public final class PublicRoomsClickListener implements View.OnClickListener {
    public final LobbyFragment fragment;
    /**
     * Must be RoomsState.Loaded when the click happens; onClick casts it, and any other state
     * fails with ClassCastException.
     */
    public final RoomsState roomsState;

    public PublicRoomsClickListener(LobbyFragment lobbyFragment, RoomsState roomsState) {
        this.fragment = lobbyFragment;
        this.roomsState = roomsState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LobbyFragment lobbyFragment = this.fragment;
        Intrinsics.checkNotNullParameter(lobbyFragment, "this$0");
        FragmentManager fragmentManager = lobbyFragment.requireActivity().getSupportFragmentManager();
        // Acts as a null check: a null fragment manager throws NullPointerException here.
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        PublicPlaybackRoomsFragment publicPlaybackRoomsFragment = new PublicPlaybackRoomsFragment();
        String str = ((RoomsState.Loaded) this.roomsState).roomName;
        Iterable iterable = ((RoomsState.Loaded) this.roomsState).rooms;
        // Capacity is the room count when rooms is a collection and 10 otherwise; for 3 rooms the
        // list starts with capacity 3.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            PlaybackPublicRoomInfo playbackPublicRoomInfo = (PlaybackPublicRoomInfo) it.next();
            // Each entry keeps the active user count, owner name, owner picture URL and room id,
            // in that order.
            arrayList.add(new PlaybackRoomData(playbackPublicRoomInfo.getActiveUsersCount(), playbackPublicRoomInfo.getOwner().getName(), playbackPublicRoomInfo.getOwner().getPictureUrl(), playbackPublicRoomInfo.getRoomId()));
        }
        // The room name goes under arg:room:name and the converted list, wrapped in
        // PlaybackRoomsArg, under arg:rooms.
        publicPlaybackRoomsFragment.setArguments(BundleKt.bundleOf(new Pair("arg:room:name", str), new Pair("arg:rooms", new PlaybackRoomsArg(arrayList))));
        Unit unit = Unit.INSTANCE;
        // add keeps the fragments already in the container instead of replacing them; the
        // public-rooms tag lets the panel be looked up by tag.
        transaction.add(R.id.fragmentContainer, publicPlaybackRoomsFragment, "public-rooms");
        // A commit after state is saved is not allowed through.
        transaction.commit();
    }
}
