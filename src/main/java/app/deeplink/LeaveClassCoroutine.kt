/*
 * Suspends until the view model's leave-class use case finishes leaving.
 */
package app.deeplink

import com.brilaro.student.screens.main.MainViewModel

suspend fun LeaveClassCoroutine(mainViewModel: MainViewModel) {
    mainViewModel.leaveClassUseCase.leave()
}
