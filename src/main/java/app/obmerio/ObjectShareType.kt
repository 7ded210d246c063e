package app.obmerio

/** The live file share event names, as ChangePdfPageCoroutine calls them. */
typealias ObjectShareType = LiveFileShareMode
