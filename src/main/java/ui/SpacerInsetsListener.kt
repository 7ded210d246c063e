package ui

/** Keeps the playback screen's content clear of the system bars and the cutout (InsetsMarginApplier). */
typealias SpacerInsetsListener = app.conference.ui.InsetsMarginApplier
