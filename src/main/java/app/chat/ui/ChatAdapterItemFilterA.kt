/*
 * This adapter predicate matches AudienceParticipant items only and ignores the list and position.
 */
package app.chat.ui

val participants: (Any?, List<Any?>, Int) -> Boolean = { item, _, _ ->
    item is AudienceParticipant
}
