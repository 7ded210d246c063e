package ui

/** The class screen's page and poll callbacks: the open no-op poll listener its control listener extends. */
typealias ControlListener = app.conference.ui.NoOpViewListener
