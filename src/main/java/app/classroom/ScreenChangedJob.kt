package app.classroom

import com.brilaro.student.viewmodel.ClassRoomViewModel
import kotlinx.coroutines.flow.update
import app.screen.UiState

/**
 * Job run when the screen changes: stores the class of the new screen
 * and resets the current screen
 *
 * @param screenState - the new screen
 */
class ScreenChangedJob(val model: ClassRoomViewModel, val screenState: UiState) {
    /**
     * Stores only the KClass of screenState, so two screens of the same class look identical here.
     */
    public suspend fun run() {
        // The class is stored before the current screen is reset, so the reset always runs after
        // the update.
        model.roomSelectionState.update { screenState::class }
        model.audioStateUseCase.screenStateUseCase.resetCurrentScreen()
    }
}
