/*
 * Passes the new name to the API's fetchProfile, then stores it locally unless that throws.
 */
package app.auth

import app.network.api.UserApi
import auth.UserDataRepository

class ChangeUserNameUseCase(private val userData: UserDataRepository, private val appRepository: UserApi) {

    suspend fun change(newName: String) {
        appRepository.fetchProfile(newName)
        userData.name.set(newName)
    }
}
