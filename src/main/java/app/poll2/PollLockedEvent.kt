/*
 * Lock-state notification; pollId is a Long, and all fields are private with no accessors declared
 * here.
 */
package app.poll2

import com.google.gson.annotations.SerializedName
class PollLockedEvent{
    @SerializedName("pollId")
    private var pollId:Long=0

    @SerializedName("locked")
    private var locked=false

    @SerializedName("notificationType")
    private var notificationType:String?=null

}
