package app.dashboard.listeners

import com.brilaro.student.screens.dashboard.DashboardMenuViewModel

/**
 * Logs the user out through the logout use case.
 */
suspend fun DashboardMenuViewModel.logOut() {
    // The true flag is passed straight on to the logout use case.
    logoutUseCase.logout(true)
}
