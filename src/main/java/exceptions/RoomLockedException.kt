package exceptions

import com.brilaro.utils.exceptions.ApiException

/**
 * The room is locked. The message is the server's or the app's text.
 */
class RoomLockedException(message: String?) : ApiException(message ?: "")
