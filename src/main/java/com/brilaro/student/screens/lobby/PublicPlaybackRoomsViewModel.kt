/*
 * Turns one class's public playback rooms into LiveData of card-sized PlaybackRoomData. The class
 * name is read once, when the view model is built. The use case's flow is mapped list by list, and
 * an upstream error is swallowed by the empty catch, which ends the flow and leaves the last list
 * showing. asLiveData collects the flow only while the LiveData has active observers.
 */
package com.brilaro.student.screens.lobby

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.lobby.PlaybackRoomData
import conference.usecases.PublicPlaybackRoomsUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * Keeps the public playback rooms sheet current: the rooms of the class named by the
 * "arg:room:name" argument, polled by the use case while the sheet observes them.
 */
class PublicPlaybackRoomsViewModel(
    savedState: SavedStateHandle,
    private val publicPlaybackRoomsUseCase: PublicPlaybackRoomsUseCase,
) : ViewModel() {

    /**
     * A missing argument becomes an empty name, and that empty name is still passed to listen.
     */
    private val roomName: String = savedState.get<String>("arg:room:name").orEmpty()

    // Each room is reduced to what its card shows, as PublicRoomsClickListener does for the
    // first list.
    val rooms: LiveData<List<PlaybackRoomData>> =
        publicPlaybackRoomsUseCase.listen(roomName)
            .map { list ->
                list.map {
                    PlaybackRoomData(it.activeUsersCount, it.owner.name, it.owner.pictureUrl, it.roomId)
                }
            }
            .catch { }
            .asLiveData()
}
