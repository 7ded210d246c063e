package app.conference.ui

import com.brilaro.student.screens.conference.UiParticipant

/**
 * Matches only students; the list and position arguments are ignored.
 */
inline fun studentItemPredicate(): (item: Any?, items: List<Any?>, position: Int) -> Boolean =
    { item, _, _ -> item is UiParticipant.UiStudent }

/** The student predicate as the class the conference adapter creates. */
class ConferenceItemPredicate : (Any?, List<*>, Int) -> Boolean by studentItemPredicate()
