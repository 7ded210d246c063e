/*
 * Parses socket event content with Gson into a new-publisher event when type is 0, and into a
 * seating strategy event for any other type. For a new publisher it derives audio and video track
 * keys from the stream id and keeps only those that the stream info marks as present.
 */
package app.network.parsing

import app.media.events.NewPublisherEvent
import app.seating2.SeatingStrategyEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import app.track.toAudioKey
import app.track.toVideoKey
import avatar.TrackId
import avatar.TrackType
import avatar.TrackRoles
import com.google.gson.Gson

class VideoParticipantParser(
    private val gson: Gson,
    private val type: Int
) : SocketEventParser<Any?> {

    override fun parse(data: SocketEventData): Any? {
        return when (type) {
            0 -> parseVideoParticipant(data)
            else -> parseSeatingStrategy(data)
        }
    }

    private fun parseVideoParticipant(data: SocketEventData): NewPublisherEvent? {
        val response = gson.fromJson(data.contentReader(), NewPublisherData::class.java)

        // Gallery videos and streams without a track type are skipped
        val trackType = TrackRoles.trackTypeOf(response.streamId.toVideoKey())
        if (trackType == TrackType.GalleryVideo || trackType == TrackType.None) {
            return null
        }

        val stream = response.streamInfo
        // The event id stays the raw stream id; only the track keys are derived from it.
        return NewPublisherEvent(
            id = response.streamId,
            trackId = TrackId(
                audioKey = response.streamId.toAudioKey().takeIf { stream.audio },
                videoKey = response.streamId.toVideoKey().takeIf { stream.video }
            )
        )
    }

    private fun parseSeatingStrategy(data: SocketEventData): SeatingStrategyEvent? {
        return gson.fromJson(data.contentReader(), SeatingStrategyEvent::class.java)
    }
}
