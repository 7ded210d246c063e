package exceptions

import com.brilaro.utils.exceptions.ApiException

/**
 * A teaching assistant cannot join as a student. The message is the server's or the app's text.
 */
class TaRoleException(message: String?) : ApiException(message ?: "")
