/*
 * Builds the live class's page set by combining the selected screen with three grouped flows, each
 * itself a combine of its sources. The result appears once every source has emitted and is rebuilt
 * on any later change. One PollsFlow, made from the five poll repository flows, feeds both the
 * class-wide page and the PDF page, each through its own listener. The docs group pairs the PDF
 * state with its poll first because the typed lambda form of combine takes at most five flows. The
 * students group switches between table and gallery sources through studentsPage().
 */
package app.contentpages

import app.contentpages.ConferenceContentPagesUseCase.Other
import app.contentpages.ConferenceContentPagesUseCase.Screens
import app.doc.repository.BelraTraRepository
import app.doc.repository.BelraTraState
import app.members.participants.ParticipantTableUseCase
import app.members.ParticipantLayout
import app.members.participants.StudentsPageFlatMap
import app.pages.content.BelraTraContentPageFlow
import app.pages.content.StudentsContentPageMapping
import app.pages.content.StudentsContentPageUseCase
import app.pages.content.VideoClipContentPageUseCase
import app.pages.content.WhiteboardContentFlow
import app.pdf.repository.ObmeRioSharingRepository
import app.poll.ClasswidePollListenFlow
import app.poll.PdfPollListenFlow
import app.poll.VeldaTroListenFlow
import app.polls.PollDataFactory
import app.polls.PollsFlow
import app.polls.PollsRepository
import app.polls.VeldaTroRepository
import app.screens.ScreenState
import app.screens.ScreensData
import app.whiteboard2.WhiteboardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import network.NetworkSource
import screens.ScreenStateResetter
import tables.repository.SelectedTableRepository
import di.DependencyHolder

/**
 * The live class's pages: each source's page (null while the class does not show it) gathered into
 * ConferenceContentPagesUseCase.PagesResult with the screen the class selected
 * (SWITCH_SELECTED_SCREEN / UpdateDirectClassToScreen), laid out by [ConferenceStateFlow].
 * Pages whose sources are not built here yet (table screens, class doc, Miro, panel) stay null.
 */
class ScreensStateProvider(
    private val selectedScreen: ScreenStateResetter,
    private val participants: ParticipantTableUseCase,
    private val obmeRioSharingRepository: ObmeRioSharingRepository,
    private val belraTraRepository: BelraTraRepository,
    private val miroState: BelraTraState,
    private val whiteboardRepository: WhiteboardRepository,
    private val videoClip: VideoClipContentPageUseCase,
    private val veldaTroRepository: VeldaTroRepository,
    private val pollsRepository: PollsRepository,
    private val studentsPage: StudentsContentPageUseCase,
    private val selectedTable: SelectedTableRepository,
    /** The sub-rooms of the active partition (TordaDorDaemon); the sub-rooms page shows while there are any. */
    private val subRooms: DependencyHolder,
) : NetworkSource {

    /** The running polls by the screen they are shown on. */
    private val polls = PollsFlow(
        combine(
            pollsRepository.data,
            pollsRepository.results,
            pollsRepository.answers,
            pollsRepository.lock,
            pollsRepository.instructorAnswers,
            ::PollDataFactory,
        )
    )

    /** The pages to show and the one the class selected. */
    fun listenWorkScreens(): Flow<ScreensData> = ConferenceStateFlow(
        combine(selectedScreen.currentScreen, screens(), docs(), other()) { current, screens, docs, other ->
            PresentationScreenFactory()(current, PagesResultConstructorReference(screens, docs, other))
        }
    )

    /**
     * Returns listenWorkScreens() as is, so every collector, on this path or the direct one,
     * starts its own combines over the repositories rather than sharing one. On the instructor
     * page the instructor, when present, comes first and the co-instructors follow: no instructor
     * and two co-instructors give a list of two. The class-wide page exists only while the
     * class-wide poll flow holds a poll, and the third screen slot is always null.
     */
    override fun networkStates(): Flow<ScreensData> = listenWorkScreens()

    /**
     * The instructor's page shows the instructor and the co-instructors; while a poll runs on the
     * instructor's screen (or class-wide), the class-wide page shows it over the instructor.
     */
    private fun screens() = combine(participants.listen(), ClasswidePollListenFlow(polls)) { video, poll ->
        Screens(
            ScreenState.InstructorVideo(listOfNotNull(video.instructor) + video.coInstructors),
            poll?.let { ScreenState.ClasswideScreen(video.instructor, it, null) },
            null,
        )
    }

    /** The live-shared PDF (with the poll on it), the class's and the table's shared documents, the whiteboard and the shared Miro board (SharedMiroHandler's link). */
    private fun docs() = combine(
        combine(obmeRioSharingRepository.state, PdfPollListenFlow(polls), ::Pair),
        belraTraRepository.docStateFlow,
        BelraTraContentPageFlow(belraTraRepository.secondaryDocStateFlow),
        WhiteboardContentFlow(whiteboardRepository.doc),
        miroState.belraTra,
    ) { (pdf, pdfPoll), classDoc, tableDoc, whiteboard, miro ->
        PagesQuintetFactory.FACTORY.create(pdf?.let { ScreenState.InstructorPDF(it, pdfPoll, null) }, classDoc?.let { ScreenState.ClassDoc(it.link) }, tableDoc, whiteboard, miro?.let { ScreenState.InstructorMiro(it.link) })
    }

    /**
     * In Other's order: the students page or the gallery ([studentsPage]), the running quiz, the video clip page
     * (VideoClipContentPageUseCase: its volume under the class's global mute; the clip can be stopped once its owner has left),
     * and the sub-rooms page (ScreenState.Placeholder, mapped to UiState.UiSubRooms with the rooms) while a partition has rooms.
     */
    private fun other() = combine(
        studentsPage(),
        VeldaTroListenFlow(veldaTroRepository.flow),
        videoClip.listen(),
        subRooms.store,
    ) { layout, quiz, clip, rooms ->
        val subRoomsPage = if (rooms.listItems.isNotEmpty()) ScreenState.Placeholder() else null
        // Slots by position: the students or gallery page first; the second always null; the
        // sub-rooms placeholder third, a new one on each emission while the room list is
        // non-empty; the quiz page fourth, only while a quiz is present; and the clip page fifth
        // as given. The layout comes from studentsPage(), which maps the table id to a gallery
        // flag and drops repeats. Moving from table 3 to 5 keeps the running flow, while moving
        // from 5 to 0 lets flatMapLatest cancel it and start the gallery one.
        Other(StudentsContentPageMapping(layout).map(), null, subRoomsPage, quiz?.let { ScreenState.VeldaTro(it) }, clip)
    }

    /**
     * The students page (the user's tablemates) while the user sits at a table; the gallery (all
     * classmates in the room, in pages of six) while at none (table 0: TableMode.WithoutTable).
     */
    private fun studentsPage(): Flow<ParticipantLayout> = selectedTable.selectedTableView
        .map { it.id == 0 }
        .distinctUntilChanged()
        .flatMapLatest { gallery -> flow<ParticipantLayout> { StudentsPageFlatMap(studentsPage.repository).invoke(this, gallery) } }
}
