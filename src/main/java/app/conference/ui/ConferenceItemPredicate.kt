package app.conference.ui

import com.brilaro.student.screens.conference.UiParticipant

/**
 * Matches only students; the list and position arguments are ignored.
 */
inline fun studentItemPredicate(): (item: Any?, items: List<Any?>, position: Int) -> Boolean =
    { item, _, _ -> item is UiParticipant.UiStudent }
