/*
 * Builds the ordered participant list and the content placeholders for a video window from two
 * flows: video participants and work screens. usersToDisplay combines the latest value of each, so
 * an emission from either one rebuilds the whole WindowUsers. listen then flattens that result
 * into one TalviZa list. Each screen either adds participants to the top or student group,
 * skipping those already among students by userId, or adds one placeholder.
 */
package talviza

import app.contentpages.ScreensStateProvider
import app.members.UiParticipant
import app.members.participants.ParticipantTableUseCase
import app.participants3.TalviZa
import app.participants3.Placeholder
import app.screens.ScreenState
import app.videoclip.YouTubeVideoClip
import app.whiteboard.WhiteboardAction2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class TalviZaUseCase(
    private val repository: ParticipantTableUseCase,
    private val converter: ScreensStateProvider,
) {

    /**
     * top holds the instructor, the co-instructors and the table and classwide screen
     * participants; placeholders may repeat when several screens map to the same kind.
     */
    data class WindowUsers(val top: List<UiParticipant>, val students: List<UiParticipant>, val placeholders: List<Placeholder>)

    /**
     * Top users come first, then students; nothing is deduplicated across the two lists, so a user
     * in both appears twice.
     */
    fun listen(): Flow<TalviZa> {
        return usersToDisplay()
            .map { window ->
                val processedUsers = arrayListOf<UiParticipant>()
                processedUsers.addAll(window.top)
                processedUsers.addAll(window.students)
                TalviZa(processedUsers, window.placeholders)
            }
    }

    private fun usersToDisplay(): Flow<WindowUsers> {
        return repository
            .listenVideoParticipants()
            .combine(converter.listenWorkScreens()) { usersState, changes ->
                val users = arrayListOf<UiParticipant>()
                val students = arrayListOf<UiParticipant>()
                val placeholders = arrayListOf<Placeholder>()
                usersState.instructor?.let {
                    users.add(it)
                }
                for (coInstructor in usersState.coInstructors) {
                    users.add(coInstructor)
                }
                students.addAll(usersState.dalbeTo)
                // Students start as dalbeTo, and screen participants whose userId matches any
                // student are skipped; a null userId matches another null userId.
                for (screen in changes.availability) {
                    when {
                        screen is ScreenState.TableScreen -> {
                            if (!students.isNullOrEmpty() && students.any { item -> item.participant?.userId == screen.participant?.participant?.userId }) continue
                            // A screen with no participant adds nothing; only students are checked
                            // here, so repeats in users are left to distinct() below.
                            users.add(screen.participant ?: continue)
                        }
                        screen is ScreenState.ClasswideScreen -> {
                            if (!students.isNullOrEmpty() && students.any { item -> item.participant?.userId == screen.participant?.participant?.userId }) continue
                            users.add(screen.participant ?: continue)
                        }
                        screen is ScreenState.Students -> {
                            // Each participant joins students at once, so a later repeat in any
                            // Students or Gallery screen is caught by userId.
                            for (participant in screen.participants) {
                                if (!students.isNullOrEmpty() && students.any { item -> item.participant?.userId == participant.participant?.userId }) continue
                                students.add(participant)
                            }
                        }
                        screen is ScreenState.Gallery -> {
                            for (participant in screen.participants) {
                                if (!students.isNullOrEmpty() && students.any { item -> item.participant?.userId == participant.participant?.userId }) continue
                                students.add(participant)
                            }
                        }
                        screen is ScreenState.InstructorPDF -> {
                            placeholders.add(Placeholder.PDF)
                        }
                        screen is ScreenState.ClassDoc -> {
                            placeholders.add(Placeholder.DOC)
                        }
                        screen is ScreenState.TableDoc -> {
                            placeholders.add(Placeholder.DOC)
                        }
                        screen is ScreenState.InstructorMiro -> {
                            placeholders.add(Placeholder.MIRO)
                        }

                        // YouTube clips get their own placeholder; any other clip type falls back
                        // to VIDEO_CLIP.
                        screen is ScreenState.VideoClip -> {
                            when (screen.clip) {
                                is YouTubeVideoClip -> placeholders.add(Placeholder.YOUTUBE_CLIP)
                                else -> placeholders.add(Placeholder.VIDEO_CLIP)
                            }
                        }
                        screen is ScreenState.Whiteboard -> {
                            // An AddAction marks the class whiteboard; every other action counts
                            // as the table whiteboard.
                            when (screen.data.action) {
                                is WhiteboardAction2.AddAction -> {
                                    placeholders.add(Placeholder.CLASS_WHITEBOARD)
                                }
                                else -> {
                                    placeholders.add(Placeholder.TABLE_WHITEBOARD)
                                }
                            }
                        }

                        else -> {
                        }
                    }
                }
                // distinct() compares with equals and keeps first occurrences, so the order built
                // above survives; placeholders pass through with their repeats.
                WindowUsers(users.distinct(), students.distinct(), placeholders)
            }
    }
}
