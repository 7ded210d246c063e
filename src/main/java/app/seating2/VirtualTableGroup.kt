/*
 * Maps the seating models' fields to the names the parsers and daemons read.
 */
package app.seating2

/** One virtual table group of the VIRTUAL_TABLE_GROUPS_LIST payload: the same [VtgEntity]. */
typealias VirtualTableGroup = VtgEntity

/** The names the parsers and daemons read for the fields the models declare under other names. */
val VirtualTableGroupsEvent.virtualTableGroups: List<VtgEntity> get() = tables
val SeatingArrangementEntity.currentArrangement: List<TableUserEntity> get() = current
val SeatingArrangementEvent.partial: Boolean get() = isPartial
/**
 * userName holds the user's id, not a display name.
 */
val TableUserEntity.userName: String get() = userId
/**
 * Nullable, as pictureURL is.
 */
val TableUserEntity.pictureUrl: String? get() = pictureURL
