/*
 * Turns a session's screen data into the UI model that the screens layer renders. The one suspend
 * call first converts each availability entry, in order, into its UI state. For the entries that
 * need them, it pulls extra values from the version checker, the current meeting repository and
 * the sub-rooms holder. It then translates the current screen's class into the matching UI state
 * class, and falls back to the caller's filter only when no current screen is set. The mapper
 * keeps no state of its own between calls.
 */
package app.screens2

import app.auth.MinVersionChecker
import app.screen.ScreensUiData
import app.screen.UiPlayback
import app.screen.UiState
import app.screens.ScreenState
import app.screens.ScreensData
import kotlin.reflect.KClass
import session.connect.CurrentMeetingRepository
import di.DependencyHolder

/**
 * Holds only the three injected sources. Each is read only when an availability entry of the
 * matching type appears, so a list without InstructorPDF, Whiteboard or Placeholder entries
 * touches none of them.
 */
class ScreensDataToUiMapper(
    private val backendVersionUseCase: MinVersionChecker,
    private val currentMeetingRepository: CurrentMeetingRepository,
    /** The sub-rooms TordaDorDaemon publishes: the rooms of the sub-rooms page (Placeholder). */
    private val subRoomsRepository: DependencyHolder,
) {

    /**
     * Builds the UI model from screen data. Version support and the playback flag are read from
     * their sources once per matching entry, so two entries in the same call can see different
     * values. The scale, isPresenter, isHost and isMuted arguments reach only the entries that
     * take them. For PlaybackVideo, isHost comes from the screen state and the isHost argument is
     * ignored.
     */
    suspend fun map(
        screensData: ScreensData,
        scale: Float,
        isPresenter: Boolean,
        isHost: Boolean,
        isMuted: Boolean,
        filter: KClass<out UiState>?,
    ): ScreensUiData {

        // The result has one UI entry per screen state, in the same order, so a list of three
        // states yields three UI states. This when has no else branch, so the compiler requires a
        // branch for every ScreenState subtype, and a new subtype will not build until it gets one
        // here. The Placeholder branch copies the sub-room list items as they stand in the store
        // at this moment; later changes in the store do not reach the result.
        val uiScreenAvailability: List<UiState> = screensData.availability
            .map { screenState ->
                when (screenState) {
                    is ScreenState.ClasswideScreen -> UiState.UiClasswideScreen(
                        participant = screenState.participant,
                        poll = screenState.poll,
                        whiteboardData = screenState.whiteboardData,
                    )

                    is ScreenState.ClassDoc -> UiState.UiClassDoc(
                        link = screenState.link,
                    )

                    is ScreenState.TableDoc -> UiState.UiTableDoc(
                        link = screenState.link,
                    )

                    is ScreenState.InstructorMiro -> UiState.UiInstructorMiro(
                        link = screenState.link,
                    )

                    is ScreenState.InstructorVideo -> UiState.UiInstructorVideo(
                        participants = screenState.participants,
                    )

                    is ScreenState.InstructorPDF -> UiState.UiInstructorPDF(
                        screenState.pdf,
                        screenState.poll,
                        isPresenter,
                        isMuted,
                        screenState.whiteboardData,
                        backendVersionUseCase.isVersionSupported()
                    )

                    is ScreenState.Panel -> UiState.UiPanel(screenState.participants)
                    is ScreenState.PlaybackList -> TODO()
                    is ScreenState.PlaybackVideo -> UiState.UiPlaybackVideo(
                        playback = screenState.playback?.let { data -> UiPlayback(data, screenState.volumeData) },
                        isHost = screenState.isHost,
                        speed = scale
                    )

                    is ScreenState.Students -> UiState.UiStudents(
                        participants = screenState.participants,
                        canControlMedia = isHost,
                    )

                    is ScreenState.Gallery -> UiState.UiGallery(
                        participants = screenState.participants,
                        page = screenState.page,
                        totalParticipants = screenState.totalParticipants,
                        canGoBack = screenState.canGoBack,
                        canGoNext = screenState.canGoNext,
                        totalPages = screenState.totalPages,
                        hasInstructor = screenState.hasInstructor,
                        canControlMedia = isHost,
                    )

                    is ScreenState.Placeholder -> UiState.UiSubRooms(subRoomsRepository.store.value.listItems)

                    is ScreenState.TableScreen -> UiState.UiTableScreen(
                        participant = screenState.participant,
                        poll = screenState.poll,
                        whiteboardData = screenState.whiteboardData,
                    )

                    is ScreenState.VideoClip -> UiState.UiVideoClip(
                        clip = screenState.clip,
                        videoClipVolume = screenState.volume,
                        showStop = screenState.canStop,
                    )

                    is ScreenState.Whiteboard -> UiState.UiWhiteboard(
                        data = screenState.data,
                        isPlayback = currentMeetingRepository.isPlaybackActive(),
                    )

                    is ScreenState.VeldaTro -> UiState.UiVeldaTro(screenState.data)

                    is ScreenState.PlaybackModuleYouTube -> UiState.UiPlaybackModuleYoutube(screenState.content!!)
                    is ScreenState.PlaybackModuleClip -> UiState.UiPlaybackModuleClip(screenState.content!!)
                }

            }

        // The filter is only a fallback. It survives when screensData.current is null and is
        // otherwise replaced by the translation below.
        var currentScreen: KClass<out UiState>? = filter

        // Translate the current screen type to its matching UI state type
        if (screensData.current != null) {
            // Unlike the mapping above, this when compares class values and has an else branch. So
            // a ScreenState subtype missing here still compiles and yields a null current screen,
            // even when a filter was passed. Example: a current of ScreenState.Gallery::class
            // gives UiState.UiGallery::class, whatever the filter was.
            currentScreen = when (screensData.current) {
                ScreenState.ClasswideScreen::class -> UiState.UiClasswideScreen::class
                ScreenState.ClassDoc::class -> UiState.UiClassDoc::class
                ScreenState.TableDoc::class -> UiState.UiTableDoc::class
                ScreenState.InstructorMiro::class -> UiState.UiInstructorMiro::class
                ScreenState.InstructorPDF::class -> UiState.UiInstructorPDF::class
                ScreenState.Panel::class -> UiState.UiPanel::class
                ScreenState.PlaybackList::class -> UiState.UiPlaybackList::class
                ScreenState.PlaybackVideo::class -> UiState.UiPlaybackVideo::class
                ScreenState.Students::class -> UiState.UiStudents::class
                ScreenState.Gallery::class -> UiState.UiGallery::class
                // Placeholder pairs with UiSubRooms, the same UI type built for it in the
                // availability list above.
                ScreenState.Placeholder::class -> UiState.UiSubRooms::class
                ScreenState.TableScreen::class -> UiState.UiTableScreen::class
                ScreenState.VideoClip::class -> UiState.UiVideoClip::class
                ScreenState.Whiteboard::class -> UiState.UiWhiteboard::class
                ScreenState.InstructorVideo::class -> UiState.UiInstructorVideo::class
                ScreenState.VeldaTro::class -> UiState.UiVeldaTro::class
                ScreenState.PlaybackModuleYouTube::class -> UiState.UiPlaybackModuleYoutube::class
                ScreenState.PlaybackModuleClip::class -> UiState.UiPlaybackModuleClip::class
                else -> null
            }
        }

        // The current class is not checked against the availability list, so it can name a UI type
        // that has no entry in that list.
        return ScreensUiData(availability = uiScreenAvailability, current = currentScreen)
    }

}
