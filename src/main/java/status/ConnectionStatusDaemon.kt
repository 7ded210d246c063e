package status

/** The class room's connection status daemon, under the package the class room view model imports. */
typealias ConnectionStatusDaemon = app.conference.daemons.ConnectionStatusDaemon
