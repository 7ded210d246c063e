/*
 * Decodes a socket event payload with Gson into a type chosen by the parserId fixed at
 * construction: 0 yields a PlayRecordingEvent, 1 an EditChatMessageEvent, and any other value a
 * RecordingStatusEvent.
 */
package app.playback.parsers

import app.chat.EditChatMessageEvent
import app.chat2.EditChatMessage
import playback.PlayRecordingEvent
import app.recording2.RecordingStatusEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import app.util4.DefaultTimeZone
import com.google.gson.Gson

class MultiTypeJsonParser(val gson: Gson,
                          private val parserId:Int):SocketEventParser<Any?> {
    override fun parse(data: SocketEventData): Any? {
        return when(parserId){
            0->{
                gson.fromJson(data.contentReader, PlayRecordingEvent::class.java)
            }

            1-> {
                gson.fromJson(data.contentReader, EditChatMessage::class.java).let {
                    // The edit time string is normalized before DefaultTimeZone.parser reads it;
                    // nothing here catches Gson or date parse errors, so they reach the caller.
                    val lastEditedAt= DefaultTimeZone.parser.parse(DefaultTimeZone.normalize(it.lastEdited))
                    EditChatMessageEvent(it.id, it.text, lastEditedAt)
                }
            }

            else -> {
                gson.fromJson(data.contentReader, RecordingStatusEvent::class.java)
            }
        }
    }
}
