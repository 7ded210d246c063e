package updater

/** Runs an action on the main thread every interval while it is on (PeriodicTask). */
typealias PeriodicUpdater = app.state2.PeriodicTask
