package widgets

/** The Miro board page's presenter: [app.ui.widgets.LinkItemHolder]. */
typealias SharedDocView = app.ui.widgets.LinkItemHolder
