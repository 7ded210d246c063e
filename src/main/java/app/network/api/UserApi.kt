/*
 * Declares the signed-in user's suspend REST calls: name change, class list, terms acceptance,
 * sign-in check and login. The default members forward by position, whatever their own parameter
 * names are.
 */
package app.network.api

import api.rsp.ClassListEntry
import api.rsp.RspLogin

/**
 * The signed-in user's REST calls (LoginApi), implemented by AndroidApiUserUseCase. Some callers use
 * other names for the same calls; those are the default members at the end.
 */
interface UserApi {

    suspend fun updateName(name: String)

    suspend fun classes(): ArrayList<ClassListEntry>

    /** Accepts the terms of use for the user of this name. */
    suspend fun fetchUser(name: String)

    suspend fun check(token: String, verifier: String): RspLogin

    suspend fun login(
        token: String,
        role: String,
        userId: String?,
        verifier: String?,
        name: String?,
        picture: String?
    ): RspLogin

    /**
     * loginPath goes in as role, pkceVerifier as userId, username as verifier, password as name
     * and loginUrl as picture.
     */
    suspend fun updateUserSettings(token: String, loginPath: String, pkceVerifier: String?, username: String?, password: String?, loginUrl: String?): RspLogin =
        login(token, loginPath, pkceVerifier, username, password, loginUrl)

    /**
     * Forwards to classes and returns its class list.
     */
    suspend fun fetchCurrentUser(): ArrayList<ClassListEntry> = classes()

    suspend fun fetchProfile(name: String) = updateName(name)

    /** Checks the saved sign-in against the room (R) and join token (j) of the saved link. */
    suspend fun fetchUserSettings(roomName: String, joinToken: String?): RspLogin = check(roomName, joinToken.orEmpty())
}
