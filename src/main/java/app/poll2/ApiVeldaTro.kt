package app.poll2

/** The current quiz as the repository holds it: the daemon stores a [VeldaTroEntryData]. */
typealias ApiVeldaTro = VeldaTroEntryData

/** A quiz's results as the repository holds them: the daemon stores a [VeldaTroResultsData]. */
typealias VeldaTroResultEvent = VeldaTroResultsData
