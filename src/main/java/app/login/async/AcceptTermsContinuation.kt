/*
 * Fetches the user by platform id while the loading flag is set, and on success continues into the
 * after-terms routing.
 */
package app.login.async

import androidx.lifecycle.viewModelScope
import com.brilaro.student.screens.login.SetupViewModel
import kotlinx.coroutines.launch

internal suspend fun SetupViewModel.acceptTermsContinuation() {
    loading.value = true

    runCatching {
        userApi.fetchUser(platformInfo.getId())
    }.onSuccess {
        loading.value = false
        // Runs in a new coroutine, so this function returns before routing finishes.
        viewModelScope.launch {
            afterTermsContinuation()
        }
    }.onFailure {
        rspError.postValue(it)
        loading.value = false
    }
}
