package errors

/** The error observer of app.ui.error under the package the tables screen imports it from. */
typealias ErrorObserver = app.ui.error.ErrorObserver
