/*
 * Parcelable wrapper that carries a list of playback rooms through fragment arguments.
 */
package app.lobby

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize data class PlaybackRoomsArg(
    val rooms: List<PlaybackRoomData>
) : Parcelable
