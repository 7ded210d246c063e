/*
 * Builds the playback-mode page set and its primary page from each PlaybackCurrentState. As in the
 * conference flow, each collect re-collects the upstream through a new collector that emits one
 * ScreensData per value. Here, though, there is no error handling, and the first matching page is
 * chosen rather than the last.
 */
package app.contentpages

import app.presentation.SessionDataPresentationScreen
import app.screens.ScreenState as ContentPage
import app.screens.ScreensData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KClass

class PlaybackStateFlow(
    private val upstream: Flow<PlaybackCurrentState>
) : Flow<ScreensData> {

    override suspend fun collect(collector: FlowCollector<ScreensData>) {
        upstream.collect(PlaybackStateCollector(collector))
    }

    private class PlaybackStateCollector(
        private val collector: FlowCollector<ScreensData>
    ) : FlowCollector<PlaybackCurrentState> {

        override suspend fun emit(value: PlaybackCurrentState) {
            val priorityWeights = getPriorityWeights(value)
            // Order is the given pages, then the students page if it is a Students or Gallery page
            // with participants, then a PlaybackVideo that is always added, so the list is never
            // empty.
            val pages = ArrayList<ContentPage?>().apply {
                addAll(value.data.pages)
                (value.data.studentsContentPage as? ContentPage.Students)?.let {
                    if (it.participants.isNotEmpty()) add(it)
                }
                (value.data.studentsContentPage as? ContentPage.Gallery)?.let {
                    if (it.participants.isNotEmpty()) add(it)
                }
                add(
                    ContentPage.PlaybackVideo(
                        value.data.selectedPlayback,
                        value.data.isMyUserHost,
                        value.data.volumeData
                    )
                )
            }.filterNotNull()

            // Example: with current CLASS_VIDEO and pages InstructorPDF then VideoClip, the
            // primary is VideoClip::class. With current PANEL the lookup returns null, and no page
            // is primary.
            collector.emit(ScreensData(pages, pages.firstOrNull { priorityWeights?.contains(it::class) == true }?.let {
                it::class
            }))
        }

        /**
         * Unlisted screens such as PANEL yield null. PlaybackVideo appears in no list, so it never
         * becomes primary.
         */
        private fun getPriorityWeights(currentStateData: PlaybackCurrentState): List<KClass<*>>? {
            return when (currentStateData.current) {
                SessionDataPresentationScreen.PRESENTATION -> listOf(ContentPage.InstructorPDF::class)
                SessionDataPresentationScreen.CLASS_VIDEO, SessionDataPresentationScreen.VIDEO_CLIP -> listOf(ContentPage.PlaybackModuleYouTube::class, ContentPage.PlaybackModuleClip::class, ContentPage.VideoClip::class)
                SessionDataPresentationScreen.VIDEO -> listOf(ContentPage.ClasswideScreen::class)
                SessionDataPresentationScreen.VIDEO_WALL -> listOf(ContentPage.ClasswideScreen::class)
                SessionDataPresentationScreen.TABLE_VIDEO -> listOf(ContentPage.TableScreen::class)
                SessionDataPresentationScreen.USER_FULLSCREEN -> listOf(ContentPage.Whiteboard::class)
                SessionDataPresentationScreen.USER_SHARING -> listOf(ContentPage.Whiteboard::class)
                SessionDataPresentationScreen.PRESENTATION_LIVE -> listOf(ContentPage.ClassDoc::class)
                else -> null
            }
        }
    }
}
