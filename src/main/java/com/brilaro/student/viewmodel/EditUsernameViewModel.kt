/*
 * Keeps the shown name and avatar in step with the stored user name, and applies name changes. The
 * init coroutine watches the stored name and rebuilds userState on each change. finishEditingName
 * either rejects an empty name or passes it to the change use case off the main thread. userState
 * is rewritten directly only on rejection, so otherwise it follows the watched name. Failures go
 * to errors, and the trailing members expose the same states and checks under other names.
 */
package com.brilaro.student.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.ChangeUserNameUseCase
import app.classroom.MainThreadLiveData
import app.participants2.UserAvatarUseCase
import app.storage.AppPreferences
import app.storage.asFlow
import app.classroom.StartEditingNameCoroutine
import auth.UserDataRepository
import com.brilaro.utils.exceptions.InvalidNameException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import profile.UserState

class EditUsernameViewModel(
    private val avatarRepository: UserAvatarUseCase,
    private val userData: UserDataRepository,
    private val changeUserNameUseCase: ChangeUserNameUseCase,
) : ViewModel() {

    private val mutableUserState = MutableLiveData<UserState>()
    val userState: LiveData<UserState> = mutableUserState

    private val mutableErrors = MainThreadLiveData<Throwable>()
    val errors: MainThreadLiveData<Throwable> = mutableErrors

    val mutableSaving = MutableLiveData(false)
    val saving: LiveData<Boolean> = mutableSaving

    /**
     * True only when the isLms flag is false; isEditable, hasChanges and isValid all return this
     * same value.
     */
    fun canSubmit() = !userData.isLms.get()

    init {
        viewModelScope.launch {
            userData.name.asFlow()
                .collectLatest {
                    val avatar = avatarRepository.getAvatar(
                        userData.email.get(),
                        null,
                    )
                    mutableUserState.value = UserState(
                        AppPreferences.formatName(it, true),
                        avatar,
                    )
                }
        }
    }

    fun finishEditingName(newUserName: String?) {
        // Only null or "" is rejected here; a name made of spaces goes on to the use case.
        if (newUserName.isNullOrEmpty()) {
            val exception = InvalidNameException()
            mutableErrors.publish(exception)
            // Restore the stored name, keeping the current avatar
            mutableUserState.value = mutableUserState.value?.copy(userData.name.get())
            mutableSaving.postValue(false)
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                // Saving is posted false before the change runs, so it does not wait for the
                // outcome; postValue is needed because this runs on an IO thread.
                mutableSaving.postValue(false)
                // A thrown failure is caught and published to errors rather than ending the
                // coroutine with an exception.
                runCatching {
                    changeUserNameUseCase.change(newUserName)
                }.onFailure {
                    mutableErrors.publish(it)
                }
            }
        }
    }
    // The screens name the members above differently: one state each.

    /** The shown name and avatar, as the lobby and the dashboard observe it. */
    val userUpdates: LiveData<UserState> get() = userState

    /** True while the name is being edited: set by [startEditing], cleared by [finishEditingName]. */
    val isEditing: LiveData<Boolean> get() = saving
    val nameEditing: LiveData<Boolean> get() = saving

    fun isEditable() = canSubmit()

    /** Whether the name may be changed (the menu's change-name entry starts editing only then). */
    fun hasChanges() = canSubmit()
    fun isValid() = canSubmit()

    fun startEditing() {
        viewModelScope.launch { StartEditingNameCoroutine(this@EditUsernameViewModel).run() }
    }

    fun updateUsername(newUserName: String?) = finishEditingName(newUserName)
}
