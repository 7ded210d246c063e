/*
 * Splits a video participants update into instructors and students and feeds each list to its
 * conference adapter. The podium visibility action and a scroll indicator refresh are both
 * deferred until the fragment is started.
 */
package app.conference.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.log.Logger2
import app.members.UiVideoParticipants
import app.ui.util.runWhenStarted
import com.brilaro.student.screens.conference.ConferenceFragment
import com.brilaro.student.screens.conference.UiParticipant
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ParticipantsUpdateHandler(private val fragment: ConferenceFragment) :
    (UiVideoParticipants) -> Unit {
    override fun invoke(videoParticipants: UiVideoParticipants) {
        val instructors: MutableList<UiParticipant> = mutableListOf()
        // With no co-instructors, the instructor entry is always added, even when instructor is
        // null, so the list has at least one item. Otherwise the instructor is added only if it is
        // non-null, ahead of the co-instructors.
        if (videoParticipants.coInstructors.isEmpty()) {
            instructors.add(UiParticipant.UiInstructor(videoParticipants.instructor))
        } else {
            if (videoParticipants.instructor != null) {
                instructors.add(UiParticipant.UiInstructor(videoParticipants.instructor))
            }
        }
        instructors.addAll(videoParticipants.coInstructors.map { UiParticipant.UiInstructor(it) })

        (fragment.videoParticipantsAdapter as ConferenceDelegatesAdapter).setItems(
            instructors
        )

        val students = buildList<UiParticipant> {
            addAll(videoParticipants.dalbeTo.map { UiParticipant.UiStudent(it) })
        }

        runWhenStarted(fragment, PodiumVisibilityAction(fragment, students))

        val participantsAdapter = fragment.participantsAdapter as ConferenceDelegatesAdapter
        Logger2.d { "Got UiVideo participants update $students" }

        // Update the scroll indicators after a short delay.
        fragment.lifecycleScope.launch {
            delay(500)
            runWhenStarted(fragment) { fragment.updateScrollIndicators() }
        }
        participantsAdapter.setItems(students)
    }
}

/** [Fragment.runWhenStarted] with the fragment passed first. */
private fun runWhenStarted(fragment: Fragment, whenStarted: () -> Unit) = fragment.runWhenStarted(whenStarted)
