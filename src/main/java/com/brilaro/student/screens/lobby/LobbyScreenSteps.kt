/*
 * Gives the lobby fragment the step names its observers call. Most steps create a new app/lobby
 * helper bound to the fragment and call it straight away, so no helper outlives a single update.
 * The public-room steps are different: one wires the room-list link and its click listener from
 * the loaded rooms state, and the other turns a room picked from that list into a short-code
 * lookup and a join, run in the view model's scope.
 */
package com.brilaro.student.screens.lobby

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.lobby.AudioCheckboxUpdater
import app.lobby.AvatarUpdateHandler
import app.lobby.CurrentUserUi
import app.lobby.ErrorDialogHandler
import app.lobby.JoinClassLauncher
import app.lobby.LobbyPlaybackVisibilityHandler
import app.lobby.NameFieldFocusAction
import app.lobby.NavigationHandler
import app.lobby.PlaybackRoomData
import app.lobby.PublicRoomsClickListener
import app.lobby.UserTileUpdater
import app.lobby.publicRoomShortCodeCoroutine
import app.meeting.event.MeetingEventType
import app.user.UserUpdate
import app.ui.util.setThrottledClickListener
import com.brilaro.students.R
import com.brilaro.student.viewmodel.MeetingNavigation
import kotlinx.coroutines.launch

// The lobby screen's steps under the names its observers call; each is one of the app/lobby helpers.

/** The camera/microphone tile, buttons and hints for the current user. */
internal fun LobbyFragment.updateUi(user: CurrentUserUi) = UserTileUpdater(this)(user)

/** Goes on to the class, the tables or playback once joining (or leaving) is decided. */
internal fun LobbyFragment.onJoinClass(navigation: MeetingNavigation) = NavigationHandler(this)(navigation)

/**
 * A null value is passed on unchanged; the helper decides how the checkbox shows it.
 */
internal fun LobbyFragment.updateAudioOnlyCheckbox(audioOnly: Boolean?) = AudioCheckboxUpdater(this)(audioOnly)

/** Shows the live-class / playback selector as the class mode allows. */
internal fun LobbyFragment.initModeSelector(mode: MeetingEventType) = LobbyPlaybackVisibilityHandler(this)(mode)

/**
 * Passes the user update to the avatar helper, which redraws the tile's picture.
 */
internal fun LobbyFragment.updateUserData(user: UserUpdate) = AvatarUpdateHandler(this)(user)

/**
 * A new focus helper is made on every call, so no focus state carries over from one call to the
 * next.
 */
internal fun LobbyFragment.updateNameEditing(editing: Boolean) = NameFieldFocusAction(this)(editing)

/** A public playback room picked in the room list ("ret:room"): its short code is resolved and joined. */
internal fun LobbyFragment.onPublicRoomResult(result: Bundle) {
    // A bundle without "ret:room", or one holding a different type under that key, ends the step
    // silently.
    val room = result.get("ret:room") as? PlaybackRoomData ?: return
    val launcher = JoinClassLauncher(this)
    val onError = ErrorDialogHandler(this)
    // Runs in the view model's scope, so the lookup and join are not tied to the fragment's view
    // and stop only when the view model is cleared.
    lobbyViewModel.viewModelScope.launch {
        publicRoomShortCodeCoroutine(lobbyViewModel, room.roomName, launcher, onError)
    }
}

/** Without the chroma-key setting there is no background to pick, so its button goes. */
internal fun LobbyFragment.onChromeKeySettingEnable(enabled: Boolean) {
    // A true value changes nothing, so a button hidden earlier stays hidden.
    if (!enabled) binding.backgroundButton.visibility = android.view.View.GONE
}

/** The class's public playback rooms: their link shows while there are any and opens their list. */
internal fun LobbyFragment.updatePublicRooms(state: RoomsState) {
    // Empty and any other non-Loaded state hide the link.
    binding.publicRooms.visibility = if (state is RoomsState.Loaded) android.view.View.VISIBLE else android.view.View.GONE
    if (state is RoomsState.Loaded) {
        // The string gets the room count; for example, 3 loaded rooms are formatted into the text
        // as 3.
        binding.publicRooms.text = resources.getString(R.string.public_playback_rooms, state.rooms.size)
        // Each Loaded state replaces the listener, so a click opens the room list from the latest
        // snapshot.
        binding.publicRooms.setThrottledClickListener(PublicRoomsClickListener(this, state))
    }
}
