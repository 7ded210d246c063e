package config

/** The sign-in providers under the name the setup screen's view model uses. */
typealias LoginProvider = app.config.LoginMethod
