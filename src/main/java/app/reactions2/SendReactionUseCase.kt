/*
 * Sends an emoji reaction to the current room over the socket, then records an engagement. The
 * author's name and email and the room id are read fresh on each call, so a reaction always
 * reflects the current user and meeting. The payload is a JSON object pushed under the
 * "SendReaction" event name through ReactionSocket's connection.
 */
package app.reactions2

import auth.UserDataRepository
import engagement.EngagementSender
import engagement2.Engagement
import json.JsonUtils
import javax.inject.Inject
import reaction.Reaction
import session.connect.CurrentMeetingRepository

class SendReactionUseCase @Inject constructor(
    private val userDataRepository: UserDataRepository,
    private val currentMeetingRepository: CurrentMeetingRepository,
    private val dispatcher: EngagementSender,
    private val socket: ReactionSocket
) {

    /** [send] under the name the class room's reaction button calls. */
    suspend fun sendReaction(reaction: Reaction) = send(reaction)

    /**
     * Builds the JSON from the reaction's id, name and type plus author and room details, pushes
     * it, and only then dispatches the engagement.
     */
    suspend fun send(reaction: Reaction) {
        val authorDisplayName = userDataRepository.name.get()
        val authorUserName = userDataRepository.email.get()
        val roomId = currentMeetingRepository.roomId()

        val json = JsonUtils.buildJsonObject {
            put("authorDisplayName", authorDisplayName)
            put("authorUserName", authorUserName)
            put("id", reaction.id)
            put("reaction", reaction.name)
            put("reactionType", reaction.type)
            put("roomId", roomId)
        }
        socket.baseSocketConnector.push("SendReaction", json)
        // Runs after the push, so if the push throws, no engagement is recorded.
        dispatcher.dispatch(Engagement.Socket.EmojiReactionSocket)
    }
}
