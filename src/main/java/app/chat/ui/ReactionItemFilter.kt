/*
 * This adapter predicate matches AudienceThread items only, whatever the list and position.
 */
package app.chat.ui

val threads: (Any?, List<Any?>, Int) -> Boolean = { item, _, _ ->
    item is AudienceThread
}
