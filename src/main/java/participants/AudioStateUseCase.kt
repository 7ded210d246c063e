package participants

import screens.ScreenStateResetter

/**
 * Holds the selected-screen state that ScreenChangedJob resets when the student turns to another
 * page.
 */
class AudioStateUseCase(val screenStateUseCase: ScreenStateResetter)
