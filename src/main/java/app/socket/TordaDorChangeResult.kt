package app.socket

/** The outcome of a sub-room change: the join's table mode. */
typealias TordaDorChangeResult = TableMode
