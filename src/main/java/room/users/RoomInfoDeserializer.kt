package room.users

import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson

/**
 * The payload arrives either as a bare array of names or as an object
 * holding them under "roomInfo"; the first character decides which.
 */
class RoomInfoDeserializer(private val gson: Gson) : SocketEventParser<Set<String>> {
    /**
     * An empty payload skips the array check and is parsed as the object shape.
     */
    override fun parse(data: SocketEventData): Set<String> {
        // Only the very first character is checked, so leading whitespace before '[' sends an
        // array down the object branch.
        return if (data.eventContent.isNotEmpty() && data.eventContent[0] == '[') {
            // Bare array shape: ["alice","bob",...]
            gson.fromJson<Set<String>>(
                data.contentReader(),
                RoomInfoSetTypeToken().type,
            )!!
        } else {
            // Object shape: { "roomInfo": ["alice","bob",...] }
            gson.fromJson(
                data.contentReader(),
                RoomInfoObject::class.java,
            ).list
        }
    }
}
