/*
 * Parses a JSON object mapping each user name to that user's flags and regroups it into one update
 * event. The event holds one map per flag, plus the set of users speaking in discussion mode.
 * Unlike the list-based parser, every user in the payload gets an explicit true or false in each
 * map.
 */
package app.participant

import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import avatar.ParticipantsStateUpdateEvent
import com.google.gson.Gson

class ParticipantUpdateParser(
    private val gson: Gson,
) : SocketEventParser<Any?> {
    override fun parse(data: SocketEventData): Any =
        gson.fromJson<Map<String, ParticipantUpdateData>>(data.contentReader(), ParticipantStateMapType().type).let { userStates ->
            val micBlockedStates = mutableMapOf<String, Boolean>()
            val observingTableStates = mutableMapOf<String, Boolean>()
            val videoOffStates = mutableMapOf<String, Boolean>()
            val galleryOutOptStates = mutableMapOf<String, Boolean>()
            val audioUnMutedStates = mutableMapOf<String, Boolean>()
            val discussionModeUsers = hashSetOf<String>()

            // A user with isMuted true is stored as false here, since the event carries unmuted
            // rather than muted state.
            userStates.forEach { (userName, userStateData) ->
                observingTableStates[userName] = userStateData.isObservingTables
                audioUnMutedStates[userName] = !userStateData.isMuted
                videoOffStates[userName] = userStateData.videoOff
                micBlockedStates[userName] = userStateData.micBlocked
                galleryOutOptStates[userName] = userStateData.optOutGalleries
                // Only users with the flag set are added; all others are simply absent from the
                // set.
                if (userStateData.isSpeakingInDiscussionMode) {
                    discussionModeUsers += userName
                }
            }

            ParticipantsStateUpdateEvent(
                micBlockedStates = micBlockedStates,
                observingTableStates = observingTableStates,
                videoOffStates = videoOffStates,
                audioUnMutedStates = audioUnMutedStates,
                galleryOutOptStates = galleryOutOptStates,
                discussionModeUsers = discussionModeUsers,
            )
        }
}
