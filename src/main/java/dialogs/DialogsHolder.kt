package dialogs

/** The activity's open dialogs (closed together), as the playback controller names them. */
typealias DialogsHolder = app.stats.DialogManager
