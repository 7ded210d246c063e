package app.settings2

/** The virtual background picker that the settings' row opens: the lobby's and the class's BackgroundSelectFragment. */
typealias BackgroundFragment = app.background2.BackgroundSelectFragment
