/*
 * Holds one restricted flag under the K12Restrictions name, compared by that flag only.
 */
package app.meeting.event

data class K12RestrictionsEvent(
    val restricted: Boolean
)
