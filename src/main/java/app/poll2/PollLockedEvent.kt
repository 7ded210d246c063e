package app.poll2

import json.JsonFieldName

/**
 * All fields are private with no accessors, so values are only set by deserialization.
 */
class PollLockedEvent{
    @JsonFieldName("pollId")
    private var pollId:Long=0

    @JsonFieldName("locked")
    private var locked=false

    @JsonFieldName("notificationType")
    private var notificationType:String?=null

}
