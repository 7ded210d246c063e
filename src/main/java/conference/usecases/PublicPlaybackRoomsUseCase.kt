/*
 * Polls the public playback rooms of a named room and resolves invitation short codes. listen
 * looks up the room's class id once, then refetches the list on every ten-second tick of the
 * "public-rooms" timer channel. On failure, listen and shortCode fall back to empty results.
 */
package conference.usecases

import app.log.Logger2
import api.rsp.PlaybackPublicRoomInfo
import app.network.api.ChromakeyApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import session.connect.UserSettingsUrlUseCase
import timer.TimerUseCase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.map

class PublicPlaybackRoomsUseCase(
    private val apiClassUseCase: ChromakeyApi,
    private val userSettingsUrlUseCase: UserSettingsUrlUseCase,
    private val timerUseCase: TimerUseCase
) {

    private companion object {
        const val LOBBY_LIST_CHANNEL = "public-rooms"
    }


   fun listen(roomName : String): Flow<List<PlaybackPublicRoomInfo>> {
        val roomFlow = flow { emit(apiClassUseCase.fetchRoom(userSettingsUrlUseCase.getSavedUrl()!!.apiBaseUrl, "", roomName)?.classId) }
        // Poll right away, then on every timer tick
        val ticks = timerUseCase.listenMany(LOBBY_LIST_CHANNEL, TimeUnit.SECONDS.toMillis(10L))
            .onStart { emit(Unit) }
        // combine waits for the class id and then re-emits it on every tick. The onStart Unit
        // makes the first fetch happen as soon as the id arrives.
        val classIds = roomFlow.combine(ticks) { classId, _ -> classId }

        // A null class id, a failed call or a failed cast is logged and gives an empty list for
        // that emission.
        return classIds.map { classId: Int? ->
            runCatching { apiClassUseCase.publicPlaybackRooms(classId!!) as List<PlaybackPublicRoomInfo> }
                .onFailure { Logger2.e(it) }
                .getOrNull() ?: emptyList()
        }
    }

    suspend fun shortCode(roomName : String) : Pair<String, String> {
        // Any exception, including a null saved URL or a null room, gives Pair("", "").
        return runCatching {
            val files = apiClassUseCase.publicPlaybackRoomInvitation(roomName)
            val mclass = userSettingsUrlUseCase.getSavedUrl()!!.apiBaseUrl
            val room = apiClassUseCase.fetchRoom(mclass, files.token, "Default-Room")
            Pair(room!!.roomName, files.shortLink)
        }.getOrNull() ?: Pair("", "")

    }
}
