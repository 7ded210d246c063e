/*
 * Picks one of two participant-layout pipelines by the flag, gallery from source.tertiary when
 * true, table from source.secondary otherwise, and forwards it to the collector. Both are cold
 * flow chains that start only when emitAll collects them.
 */
package app.members.participants

import app.members.UiParticipant
import app.members.ParticipantLayout
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest

class StudentsPageFlatMap(
    val source: SubscriptionDependencies
) {
    internal suspend fun invoke(
        collector: FlowCollector<ParticipantLayout>,
        any: Boolean
    ) {
        val flowToEmit = if (any) {
            // source.tertiary must be a GalleryParticipantsDependencies here, or this cast throws
            // ClassCastException; the else branch has the same rule for secondary.
            val gallerySubscriptionDependencies = source.tertiary as GalleryParticipantsDependencies

            val galleryParticipantFlatMap = gallerySubscriptionDependencies.galleryParticipantsSource
            val uiGalleryParticipantsListen = galleryParticipantFlatMap.participantsSource

            // Gallery participants

            val studentParticipantsFlow = uiGalleryParticipantsListen.sessionSource.listen(
                StudentParticipantsFlow(
                    uiGalleryParticipantsListen.roomRepository.repository.flow(),
                    uiGalleryParticipantsListen.roomRepository
                )
            )

            // combine emits nothing until the student, settings and users-in-room flows have each
            // emitted once, then emits a new StudentsInRoomData whenever any changes.
            val sources = combine(
                studentParticipantsFlow,
                galleryParticipantFlatMap.roomSettings.settings(),
                UiGalleryParticipantsFlow(
                    galleryParticipantFlatMap.usersInRoomRepository.state
                ),
                ::StudentsInRoomData
            )

            // mapLatest cancels a still-running transform when newer data arrives, so only the
            // newest input runs to completion.
            val participantsSelectedTest = sources.mapLatest(
                UiGalleryParticipantsListenLambda(
                    galleryParticipantFlatMap
                )::invoke
            )

            // A change in paging state or page alone re-runs GalleryPageCombiner and then
            // GalleryPageMapLambda.
            combine(
                participantsSelectedTest,
                gallerySubscriptionDependencies.galleryPagingRepository.state,
                GalleryPageFlow(
                    gallerySubscriptionDependencies.galleryPageSource.flow()
                ),
                GalleryPageCombiner
            ).mapLatest(
                GalleryPageMapLambda()
            )
        } else {
            val studentsPageDependencies = source.secondary as StudentsPageDependencies

            val allParticipants = studentsPageDependencies.roomRepository.listen()
            val soundSettingList = studentsPageDependencies.soundSource.flow()
            val micSettingList = studentsPageDependencies.micSource.get()
            val participants = studentsPageDependencies.stateSource.state

            // Four sources feed FiveListConstructorAdapter; output starts only after all four have
            // emitted.
            val sources = combine(
                allParticipants,
                soundSettingList,
                micSettingList,
                UiTableParticipantsFlow(participants),
                FiveListConstructorAdapter()::invoke
            )

            val uiTableParticipantsFiltered = TableParticipantsFilteredFlow(sources, studentsPageDependencies)

            TableParticipantsMappedFlow(
                studentsPageDependencies.tableSource.listen(
                    uiTableParticipantsFiltered
                )
            )
        }
        // emitAll suspends until the chosen flow completes, so this call lasts as long as the
        // pipeline.
        collector.emitAll(flowToEmit)
    }
}
