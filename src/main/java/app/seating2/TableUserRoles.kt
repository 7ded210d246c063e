package app.seating2

/** The call form TablesViewModel and TableListItemBinder use for TableUser.isAttendee. */
fun TableUser.isAttendee(): Boolean = isAttendee
