/*
 * Delegate predicate that accepts only UiInstructor items; the list and position arguments are
 * ignored.
 */
package app.conference.ui

import com.brilaro.student.screens.conference.UiParticipant

internal class IsConferenceStateFilter : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(p1: Any?, p2: List<*>, p3: Int): Boolean {
        return p1 is UiParticipant.UiInstructor
    }

}
