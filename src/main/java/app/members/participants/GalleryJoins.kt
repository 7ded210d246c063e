/*
 * Gives the gallery and the students page the names they read their sources under, and builds the
 * gallery's layout. The gallery's path starts at GalleryStateSource, whose instructor video
 * GalleryPageFlow turns into a has-instructor flag. GalleryPageCombiner then packs the
 * participants, the requested page and that flag into PageData. GalleryPageMapLambda pages that
 * data with GalleryPagerSuspend and copies the page into a GalleryLayout. The extension properties
 * and functions only forward to fields or calls of the types they extend.
 */
package app.members.participants

import app.members.GalleryState
import app.members.ParticipantLayout
import app.members.UiParticipant
import app.members.UiVideoParticipants
import app.participants.SuperTaFlowProvider
import app.seating.CurrentTableUsersUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The inputs of [StudentsPageFlatMap]: [secondary] the students page's (the user's table),
 * [tertiary] the gallery's (all classmates in the room, paged).
 */
class SubscriptionDependencies(
    val secondary: StudentsPageDependencies,
    val tertiary: GalleryParticipantsDependencies,
)

/** The gallery's participants: the room's students, the super TA and who is in the room. */
typealias GalleryParticipantsSource = ParticipantsUseCaseDependencies

/** The students page reads the same sources as the table students use case. */
typealias StudentsPageDependencies = ParticipantUseCaseDeps

/** The room's students under the name the flat map reads them by. */
internal typealias StudentParticipantsFlow = app.participants2.StudentParticipantsFlow

/** The super TA of the room (null when none). */
fun SuperTaFlowProvider.settings() = createSuperTaFlow()

/**
 * Makes the same call as settings(): each call asks createSuperTaFlow for the flow.
 */
fun SuperTaFlowProvider.get() = createSuperTaFlow()

/** The ids of the users at the current user's table. */
fun CurrentTableUsersUseCase.flow() = list()

/**
 * These are the flat map's names for the deps' fields. Each name reads the field on its right, not
 * a field of the same name.
 */
val ParticipantUseCaseDeps.soundSource get() = participantSource
val ParticipantUseCaseDeps.micSource get() = speakingSource
val ParticipantUseCaseDeps.stateSource get() = usersInRoomRepository
val ParticipantUseCaseDeps.tableSource get() = roleSource

/** The requested gallery page (the pager's arrows), under the name the gallery's paging reads it by. */
val meetings.GalleryPageState.state get() = page

/**
 * Reads galleryStateSource under the paging's name.
 */
val GalleryParticipantsDependencies.galleryPageSource get() = galleryStateSource

/** Whether the gallery shows the instructor: the class's instructor video (ParticipantTableUseCase). */
class GalleryStateSource(private val participants: ParticipantTableUseCase) {
    /**
     * Each call of flow() calls listen() again rather than sharing one flow.
     */
    fun flow(): Flow<UiVideoParticipants> = participants.listen()
}

/** Emits whether the class has an instructor. */
class GalleryPageFlow(private val upstream: Flow<UiVideoParticipants>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits one flag per upstream value with no deduplication, so the same flag can repeat.
        // The flag is true only when instructor is non-null.
        upstream.collect { collector.emit(it.instructor != null) }
    }
}

/** The gallery's participants, the requested page and whether there is an instructor. */
val GalleryPageCombiner: suspend (List<UiParticipant>, Int, Boolean) -> PageData =
    { participants, page, hasInstructor -> PageDataFactory(participants, page, hasInstructor) }

/** Pages the gallery and lays the page out for the pager. */
internal class GalleryPageMapLambda : suspend (PageData) -> ParticipantLayout {
    override suspend fun invoke(data: PageData): ParticipantLayout {
        val info: GalleryState.PageInfo = GalleryPagerSuspend(data)
        // The page info's seven fields go across in the same order, so a change to either
        // parameter list means updating this call.
        return ParticipantLayout.GalleryLayout(
            info.content, info.index, info.totalCount, info.canPageBack, info.canPageForward, info.totalPages, info.hasInstructor,
        )
    }
}
