package dialogs

/** The screens' injected dialog helper: the holder that keeps open dialogs and popups to dismiss them together. */
typealias DialogUtils = app.stats.DialogManager
