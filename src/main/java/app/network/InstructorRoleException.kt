package app.network

/** An instructor account cannot join as a student. */
class InstructorRoleException(message: String? = null) : Exception(message)
