package screens

/** The presentation screen the class room shows, under the name the screen state holder uses. */
typealias Screen = app.presentation.SessionDataPresentationScreen
