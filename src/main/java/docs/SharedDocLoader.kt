package docs

/** The class document page's name for [app.ui.widgets.LinkItemHolder]. */
typealias SharedDocLoader = app.ui.widgets.LinkItemHolder
