package app.doc.repository

/** What the shared Miro board state holds: the board's link (set by SharedMiroHandler). */
typealias BelraTra = sharing.SharedMiroData
