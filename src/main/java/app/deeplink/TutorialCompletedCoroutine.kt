package app.deeplink

import com.brilaro.student.screens.main.MainViewModel

/**
 * On first launch, records the launch time and goes home instead of joining a class.
 */
suspend fun TutorialCompletedCoroutine(mainViewModel: MainViewModel, joinClass: () -> Unit) {
    if (mainViewModel.appStateRepository.isFirstLaunch()) {
        mainViewModel.appStateRepository.setFirstLaunch(System.currentTimeMillis())

        mainViewModel.navigationRepository.emitFirst()
    } else {
        joinClass()
    }
}
