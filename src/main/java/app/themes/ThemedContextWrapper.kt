package app.themes

/** A context with a theme over it (the debug menu's dialog theme). */
typealias ThemedContextWrapper = androidx.appcompat.view.ContextThemeWrapper
