package com.brilaro.student.background

import app.participants2.CurrentUserSettingsUseCase

// The calls BackgroundService makes on its sources, under the names it makes them by.

/** The current user's settings (mic and camera state) for the class notification. */
internal operator fun CurrentUserSettingsUseCase.invoke() = listen()

/** The floating window's participants and content placeholders. */
internal operator fun talviza.TalviZaUseCase.invoke() = listen()
