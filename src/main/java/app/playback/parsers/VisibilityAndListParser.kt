/*
 * Decodes a socket payload into one of three results chosen by parserId: 0 gives a
 * PlaybackVisibilityEvent, 1 a SessionInfo, and any other value a UserInRoomEvent built from the
 * room's user list.
 */
package app.playback.parsers

import app.chat.SessionInfo
import playback.PlaybackMode
import playback.PlaybackVisibilityEvent
import app.room.UserInRoomEvent
import app.room.UserInRoomUser
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import room.users.UsersInRoomData

class VisibilityAndListParser(private val gson: Gson, val parserId:Int):SocketEventParser<Any?> {
    override fun parse(data: SocketEventData): Any? {

        return when(parserId){
            0-> {
                // Of the three branches, only this one turns decoding errors into a null result
                // rather than throwing.
                try {
                    gson.fromJson(data.contentReader, PlaybackVisibilityData::class.java)
                }catch (t:Throwable){
                    null
                }?.let {
                    // Any value other than exactly "public", for example "Public" or "hidden",
                    // maps to PRIVATE.
                    PlaybackVisibilityEvent(if (it.visibility=="public") PlaybackMode.PUBLIC else PlaybackMode.PRIVATE)
                }
            }
            1->{
                gson.fromJson(data.contentReader, SessionInfo::class.java)
            }

            else ->{
                // A user whose added field is missing counts as added.
                gson.fromJson(data.contentReader, UsersInRoomData::class.java).let { data->
                    UserInRoomEvent(data.users.map { UserInRoomUser(it.userName, it.added?:true) }, data.isPartial)
                }
            }
        }
    }
}
