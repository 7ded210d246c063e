package app.doc.repository

/** The shared document (Miro board) the instructor opened: its link. */
typealias BelraTra = sharing.SharedMiroData
