/*
 * Loads the current user's class list from the remote API, giving an empty list instead of passing
 * on any error.
 */
package app.auth

import api.rsp.ClassListEntry
import app.network.api.UserApi

class RemoteClassesListUseCase(
    private val remoteRepository: UserApi
) {

    suspend fun loadRemoteClasses(): Collection<ClassListEntry?> {
        try {
            return remoteRepository.fetchCurrentUser()
        } catch (e: Throwable) {
            // Any failure falls back to an empty list
        }
        return emptyList()
    }
}
