package exceptions

import com.brilaro.utils.exceptions.ApiException

/**
 * A professor cannot join as a student. The message is the server's or the app's text.
 */
class ProfessorRoleException(message: String?) : ApiException(message ?: "")
