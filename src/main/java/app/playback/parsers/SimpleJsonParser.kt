/*
 * Decodes a socket payload by parserId: 0 yields a StudentChangePlaybackHostInfoEvent directly,
 * and any other value reads ThreadInfoData and reduces it to a QaVerifiedEvent carrying the id and
 * the thread's verified flag.
 */
package app.playback.parsers

import app.chat.QaVerifiedEvent
import app.chat2.ThreadInfoData
import playback.StudentChangePlaybackHostInfoEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson

class SimpleJsonParser(private val gson:Gson,private val parserId:Int):SocketEventParser<Any?> {
    override fun parse(data: SocketEventData): Any? {
        return when(parserId){
            0-> {
                gson.fromJson(data.contentReader, StudentChangePlaybackHostInfoEvent::class.java)
            }
            else->{
                gson.fromJson(data.contentReader, ThreadInfoData::class.java).let { qaVerifiedResponse->
                    QaVerifiedEvent(qaVerifiedResponse.id, qaVerifiedResponse.threadInfo.verified)
                }
            }
        }
    }
}
