package app.factory

/** The socket connection that [ProviderFactory] makes for each named server connection. */
typealias ServerRangeSegment = app.network.api.RangeEnd
