package exceptions

import com.brilaro.utils.exceptions.ApiException

/**
 * The user was removed from this room. The message is the server's or the app's text.
 */
class RemovedFromRoomException(message: String?) : ApiException(message ?: "")
