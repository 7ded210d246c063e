/*
 * Pairs current room members with hand-raise times keyed by user id.
 */
package welvimex

import app.room.UserInRoom

data class RaisedInRoom(val inRoom: List<UserInRoom>, val raised: Map<String, Long>)
