/*
 * Turns each ClassScreenData into a map from every student to whether they are picked for
 * discussion mode, and emits that map downstream. A student qualifies when invited, at a table or
 * logged in, neither admitted nor waiting, and not the superTa. At most five qualifying students
 * are picked, and students who are speaking come first.
 */
package app.members.participants

import app.log.Logger2
import kotlinx.coroutines.flow.FlowCollector

internal class DiscussionModeCollector(private val downstream: FlowCollector<Map<String, Boolean>>, private val discussionState: DiscussionModeState)
    : FlowCollector<ClassScreenData> {
    override suspend fun emit(value: ClassScreenData) {
        val (allStudents, superTa, settings, positions) = value

        val (tables) = positions

        settings.run {
            val speaking = positions.speaking

            val waitingList: MutableList<String> = mutableListOf()

            val spkng: List<String> = allStudents.map {
                val isAdmitted = settings.admitted.contains(it)
                val isWaiting = settings.waiting.contains(it)
                val isAtTable = tables.contains(it)
                val isActive = settings.invited.contains(it)
                val isLoggedIn = positions.stuff.contains(it)
                val isSuperTa = superTa == it
                // Admitted or waiting students are always excluded, even when they are invited and
                // seated at a table.
                val inDiscussion: Boolean = !isAdmitted && !isWaiting &&(isAtTable || isLoggedIn) && isActive && !isSuperTa

                 StudentDesc(it, isAdmitted, isWaiting, isAtTable, isActive, isLoggedIn, inDiscussion)

            }.filter { it.inDiscussion }.map { it.studentId }

            // Five or fewer qualifying students all pass straight through, and only above five is
            // the list cut down.
            if (spkng.size > 5) {
                // take only speaking students from discussion

                val speakingStudents = spkng.filter { speaking[it]?.isSpeaking == true }

                // With seven speakers, the five with the latest speakingTimestamp are kept.
                if (speakingStudents.size > 5) {
                    // sort by speaking timestamp descending, take(5)

                    waitingList.addAll(speakingStudents.sortedWith(RaisedCountComparator(speaking)).subList(0, 5))
                }
                else if (speakingStudents.size < 5) {
                    waitingList.addAll(speakingStudents)

                    val nonSpeaking = spkng.filter { speaking[it]?.isSpeaking != true }

                    // With two speakers, three non-speakers fill the list. subList cannot overflow
                    // here, because more than five qualify, so non-speakers number more than 5
                    // minus the speakers.
                    waitingList.addAll(nonSpeaking.sortedWith(ParticipantCountComparator(speaking))
                        .subList(0, 5 - speakingStudents.size))
                } else {
                    // Exactly five speakers are taken as they are, with no sorting.
                    waitingList.addAll(speakingStudents)
                }

            } else {
                waitingList.addAll(spkng)
            }

            Logger2.d { "Discussion mode: ${waitingList.joinToString(",")}" }

            // Every student gets an entry, false when not picked, so each emission covers the
            // whole roster.
            val spokenMap = allStudents.associateWith {
                waitingList.contains(it)
            }

            downstream.emit(spokenMap)
        }
    }

}
