/*
 * Declares the suspending meeting operations that an implementation must provide, so every call
 * needs a coroutine. Several methods return Any? or Serializable, which leaves the shape of the
 * result to the implementation.
 */
package app.network.api

import api.rsp.ClassInfoEntry
import api.rsp.PlaybackInvitation
import api.rsp.RspMeeting
import java.io.Serializable

interface MeetingUseCase {

    suspend fun register(id: String, count: Int, key: String, value: String): String

    suspend fun update(id: String, key: String, count: Int): Any?

    suspend fun submit(id: String, key: String, value: String, name: String, extra: String): String

    suspend fun list(count: Int): Serializable

    suspend fun resolve(id: String): String

    suspend fun classInfo(id: String, key: String, value: String): ClassInfoEntry

    suspend fun meeting(
        id: String,
        key: String,
        count: Int,
        value: String,
        enabled: Boolean,
        visible: Boolean
    ): RspMeeting

    suspend fun report(count: Int, id: String): Any?

    suspend fun playbackInvitation(id: String): PlaybackInvitation

    suspend fun lookup(id: String, key: String): String

    /**
     * The star-projected ArrayList accepts a list of any element type, but elements can only be
     * read as Any?.
     */
    suspend fun upload(id: String, items: ArrayList<*>, time: Long): Any?
}
