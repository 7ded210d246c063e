/*
 * Derives every identity value from the user repository's stored email, plus a fixed platform
 * string; the functions below are other names for these same values.
 */
package platform

import auth.UserDataRepository

/**
 * Who the signed-in user is, under the names the requests and socket events use for it: the user
 * name, id and sender of every event is the user's e-mail address.
 */
class PlatformInfo(val repository: UserDataRepository) {
    /**
     * Read through repository.email.get() on every access and not cached here.
     */
    val email: String
        get() = repository.email.get()

    val userId: String
        get() = email

    /**
     * Sent as the client platform with reviews and class-info requests.
     */
    val platformName: String
        get() = "android"

    /**
     * The function form returns the same constant for callers that call rather than read it.
     */
    fun platformName(): String = platformName

    fun id(): String = email

    fun userId(): String = email

    fun userName(): String = email

    fun getUserName(): String = email

    fun getToken(): String = email

    fun getId(): String = email

    fun userEmail(): String = email

    fun currentUserId(): String = email

    fun getDeviceId(): String = email
    fun deviceId(): String = getDeviceId()

    fun getSessionId(): String = email
}
