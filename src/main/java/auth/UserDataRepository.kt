/*
 * Exposes each profile field of the signed-in user as its own preference entry in the given store,
 * plus the guest and lms flags.
 */
package auth

import app.storage.FlowPrefStore

class UserDataRepository(
    private val delegate: FlowPrefStore
) {
    val googleToken = delegate.nullableStringPref("googleToken")
    val avatar = delegate.nullableStringPref("avatar")
    val name = delegate.stringPref("name")
    val email = delegate.stringPref("email")
    /** The user's id in the class: the email. */
    val userId get() = email
    val isGuest = delegate.booleanPref("isGuest", false)
    val isLms = delegate.booleanPref("lms", false)

    /**
     * Resets all six stored entries; userId needs no reset because it reads email.
     */
    suspend fun clear() {
        name.reset()
        email.reset()
        isGuest.reset()
        avatar.reset()
        googleToken.reset()
        isLms.reset()
    }
}
