/*
 * Socket event parser whose fixed kind selects the payload shape. Kind 0 reads a payload of
 * per-state user lists and builds a state update event. Any other kind reads the payload directly
 * as a mute/unmute request event.
 */
package app.participant

import app.classroom.control.RequestMuteUnMuteEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import avatar.ParticipantsStateUpdateEvent
import com.google.gson.Gson

class ParticipantStateParser(
    private val gson: Gson,
    private val kind: Int,
) : SocketEventParser<Any?> {
    override fun parse(data: SocketEventData): Any =
        when (kind) {
            0 -> {
                // Each list becomes a map from user name to true, so users missing from a list get
                // no entry rather than false; the discussion-mode list becomes a set, dropping
                // duplicates.
                gson.fromJson(data.contentReader(), ParticipantStateData::class.java).let { stateData ->
                    ParticipantsStateUpdateEvent(
                        micBlockedStates = stateData.micBlocked.associateWith { true },
                        observingTableStates = stateData.isObservingTables.associateWith { true },
                        videoOffStates = stateData.videoOff.associateWith { true },
                        galleryOutOptStates = stateData.optOutGalleries.associateWith { true },
                        audioUnMutedStates = stateData.unmuted.associateWith { true },
                        discussionModeUsers = stateData.isSpeakingInDiscussionMode.toSet(),
                    )
                }
            }

            else ->
                gson.fromJson(data.contentReader(), RequestMuteUnMuteEvent::class.java)
        }
}
