/*
 * Keeps the tutorial tips for each page, read from string-array resources, together with the
 * preferences that control them. The tips are loaded once, when the repository is built.
 * observeTips merges the global on/off flag with one page's hidden flag. It turns each pair of
 * values into a CurrentTip through TipsListenCoroutine. That class reads tutorials from here, so
 * the map must be built before any flow collects.
 */
package app.tips

import kotlinx.coroutines.flow.map

import app.media.AppContextHolder
import app.storage.FlowPrefStore
import app.storage.PrefValue
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import com.brilaro.students.R

class TipsRepository(private val storage: FlowPrefStore, private val contextHolder: AppContextHolder) {
    /**
     * This is the global on/off switch. It defaults to on when nothing is stored.
     */
    val enabled: PrefValue<Boolean> = storage.booleanPref("user3:settings:tips", true)

    /**
     * The map is built while the repository is constructed, so the context must already be usable
     * then. Each page appears once, so toMap drops no entries.
     */
    val tutorials = listOf<Pair<TutorialPage, List<TipEntity>>>(
        loadTutorial(TutorialPage.SETUP, R.array.tutorial_setup),
        loadTutorial(TutorialPage.DASHBOARD, R.array.tutorial_dashboard),
        loadTutorial(TutorialPage.LOBBY, R.array.tutorial_lobby),
        loadTutorial(TutorialPage.VIRTUAL_BACKGROUND, R.array.tutorial_virtual_background),
        loadTutorial(TutorialPage.CLASSROOM, R.array.tutorial_classroom),
        loadTutorial(TutorialPage.GALLERY, R.array.tutorial_gallery),
        loadTutorial(TutorialPage.PANEL, R.array.tutorial_panel),
        loadTutorial(TutorialPage.SCREEN_SHARING, R.array.tutorial_sharing),
        loadTutorial(TutorialPage.PDF, R.array.tutorial_pdf),
        loadTutorial(TutorialPage.ANNOTATION, R.array.tutorial_annotation),
        loadTutorial(TutorialPage.WHITEBOARD, R.array.tutorial_whiteboard),
        loadTutorial(TutorialPage.POLL, R.array.tutorial_poll),
        loadTutorial(TutorialPage.MIRO, R.array.tutorial_miro),
        loadTutorial(TutorialPage.DOCUMENT, R.array.tutorial_document),
        loadTutorial(TutorialPage.QUICK_POLL, R.array.tutorial_quick_poll),
        loadTutorial(TutorialPage.TABLES, R.array.tutorial_tables),
        loadTutorial(TutorialPage.CHAT, R.array.tutorial_chat),
        loadTutorial(TutorialPage.QA, R.array.tutorial_qa),
        loadTutorial(TutorialPage.NOTES, R.array.tutorial_notes)
    ).toMap()

    // The string array holds alternating title and content entries.
    private fun loadTutorial(id: TutorialPage, resId: Int): Pair<TutorialPage, List<TipEntity>> {
        // Resources are read through the held context at the moment this runs.
        val tips =  contextHolder.context.resources.getStringArray(resId)
        val entities = mutableListOf<TipEntity>()
        // The index steps by two, so an array of four strings becomes two tips, made from items 0
        // and 1 and from items 2 and 3.
        for (position in tips.indices step 2) {
            val title = tips[position]
            // An array with an odd number of items throws here for its last title.
            val details = tips[position + 1]
            entities.add(TipEntity(title, details))
        }
        return id to entities
    }

    /** The "do not show again" flag of one page's tips (set from the tip view). */
    fun hiddenPref(page: TutorialPage): PrefValue<Boolean> = storage.booleanPref("user3:settings:tips::" + page.name, false)

    /** One page's tips as they should show now: empty while tips are off or the page is hidden. */
    fun observeTips(page: TutorialPage): Flow<CurrentTip> {
        val listen = TipsListenCoroutine(this, page)
        // combine emits only after both flags have a value, and again on each later change to
        // either one.
        return combine(enabled.observe(), hiddenPref(page).observe()) { on, hidden -> on to hidden }
            .map { flags -> suspendCoroutineUninterceptedOrReturn { listen(flags, it) } }
    }
}
