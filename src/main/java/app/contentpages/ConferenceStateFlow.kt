/*
 * Turns each conference state into the content pages to show and the class of the page to bring
 * forward. ConferenceStateFlow is a cold flow: every collect call collects the upstream anew
 * through a fresh ConferenceStateCollector. That collector flattens the nested page slots, picks
 * the primary page by matching classes against a per-screen list, and sends one ScreensData
 * downstream per upstream value. Any throw while building that result is logged and replaced by an
 * empty ScreensData.
 */
package app.contentpages

import app.log.Logger2
import app.presentation.SessionDataPresentationScreen
import app.screens.ScreenState as ContentPage
import app.screens.ScreensData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KClass

class ConferenceStateFlow(
    private val upstream: Flow<CurrentStateData>
) : Flow<ScreensData> {

    override suspend fun collect(collector: FlowCollector<ScreensData>) {
        upstream.collect(ConferenceStateCollector(collector))
    }

    private class ConferenceStateCollector(
        private val collector: FlowCollector<ScreensData>
    ) : FlowCollector<CurrentStateData> {

        override suspend fun emit(value: CurrentStateData) {
            val screensData = try {
                val priorityWeights = getPriorityWeights(value)
                // Slot order fixes the page order seen downstream and decides ties in the primary
                // pick; null slots are dropped, so the list can end up empty.
                val pages = arrayListOf(
                    value.data.third.first,
                    value.data.first.first,
                    value.data.first.second,
                    value.data.first.third,
                    value.data.second.fourth,
                    value.data.second.first,
                    value.data.second.second,
                    value.data.second.third,
                    value.data.second.fifth,
                    value.data.third.third,
                    value.data.third.second,
                    value.data.third.fourth,
                    value.data.third.fifth
                ).filterNotNull()

                // lastOrNull means that when several pages match, the one latest in the order
                // above wins. Matching is by exact runtime class, and a null list matches nothing,
                // which leaves primaryScreen null.
                val primaryScreen = pages.lastOrNull {
                    priorityWeights?.contains(it::class) == true
                }?.let {
                    it::class
                }

                ScreensData(pages, primaryScreen)
            } catch (e: Throwable) {
                // Error level
                if (Logger2.level <= 6) {
                    val settings = Logger2.target()
                    val message = Logger2.format(settings.method, Logger2.stackTraceString(e))
                    if (message != null) {
                        Logger2.e(settings.tag, message)
                    }
                }
                // Fallback after any throw above, including one from getPriorityWeights: no pages
                // and no primary.
                ScreensData(emptyList(), null)
            }
            // The emit sits outside the try, so a throw from the downstream collector is not
            // caught or logged here.
            collector.emit(screensData)
        }

        /**
         * Maps the current presentation screen to the page classes it favours. The list is only
         * tested with contains, so its order ranks nothing, and unlisted screens get null.
         */
        private fun getPriorityWeights(currentStateData: CurrentStateData): List<KClass<*>>? {
            return when (currentStateData.current) {
                SessionDataPresentationScreen.VIDEO_WALL, SessionDataPresentationScreen.CLASS_VIDEO -> listOf(ContentPage.Gallery::class, ContentPage.Students::class)
                SessionDataPresentationScreen.USER_VIDEO -> listOf(ContentPage.InstructorVideo::class)
                SessionDataPresentationScreen.VIDEO -> listOf(ContentPage.ClasswideScreen::class)
                SessionDataPresentationScreen.PRESENTATION -> listOf(ContentPage.InstructorPDF::class)
                SessionDataPresentationScreen.CLASS_DOC, SessionDataPresentationScreen.PRESENTATION_LIVE -> listOf(ContentPage.ClassDoc::class)
                SessionDataPresentationScreen.TABLE_DOC -> listOf(ContentPage.TableDoc::class)
                SessionDataPresentationScreen.TABLE_VIDEO -> listOf(ContentPage.TableScreen::class)
                SessionDataPresentationScreen.PANEL -> listOf(ContentPage.Panel::class)
                SessionDataPresentationScreen.INSTRUCTOR_VIDEO -> listOf(ContentPage.ClasswideScreen::class)
                SessionDataPresentationScreen.INSTRUCTOR_MIRO -> listOf(ContentPage.InstructorMiro::class)
                SessionDataPresentationScreen.VIDEO_CLIP -> listOf(ContentPage.VideoClip::class)
                SessionDataPresentationScreen.NO_VIDEO -> listOf(ContentPage.Placeholder::class)
                SessionDataPresentationScreen.USER_FULLSCREEN, SessionDataPresentationScreen.USER_SHARING -> listOf(ContentPage.Whiteboard::class)
                SessionDataPresentationScreen.USER_QUICK_POLL -> listOf(ContentPage.VeldaTro::class)
                else -> null
            }

        }
    }
}
