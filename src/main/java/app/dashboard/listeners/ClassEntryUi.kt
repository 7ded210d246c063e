/*
 * Pairs a class list entry with whether its join button is shown.
 */
package app.dashboard.listeners

import api.rsp.ClassListEntry

data class ClassEntryUi(
    val entity: ClassListEntry,
    val showJoin: Boolean,
)
