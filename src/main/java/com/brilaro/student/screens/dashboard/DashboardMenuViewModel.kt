/*
 * Keeps a logout use case, exposed publicly, and a caller-supplied coroutine scope that it holds
 * privately.
 */
package com.brilaro.student.screens.dashboard

import androidx.lifecycle.ViewModel
import conference.usecases.LogoutUseCase
import kotlinx.coroutines.CoroutineScope

public class DashboardMenuViewModel(
    val logoutUseCase: LogoutUseCase,
    viewModelScope: CoroutineScope
) : ViewModel() {
    private val viewModelScope: CoroutineScope = viewModelScope
}
