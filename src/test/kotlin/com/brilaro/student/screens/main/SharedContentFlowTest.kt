/*
 * Exercises each kind of shared content through the app's screens: a PDF file, the whiteboard, a
 * YouTube clip, a file clip, a shared document, a shared board link and a table document. In each
 * test a member or guest joins, the instructor on the test server shares something, the matching
 * tab is opened by its title, and the test waits until the page shows the expected state.
 * ShadowPdfProcessor replaces the platform PdfProcessor, so the PDFs that pdf() builds open under
 * Robolectric with counted pages. Helpers find a tab by title, read the page label and walk from
 * the player to the clip item the pager binds.
 */
package com.brilaro.student.screens.main

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfProcessor
import android.graphics.pdf.RenderParams
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.os.ParcelFileDescriptor
import android.widget.TextView
import android.webkit.WebView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.brilaro.student.views.TouchableWebView
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import app.screen.UiState
import app.videoclip.YouTubeVideoClip
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import org.robolectric.Shadows.shadowOf
import com.brilaro.students.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.io.FileInputStream

/** A file, the whiteboard, a document and a clip that the instructor shares in a live class. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SharedContentFlowTest.ShadowPdfProcessor::class])
class SharedContentFlowTest : InClassDriver() {
    /** Robolectric has no PDF engine: pages are counted from the file's page objects (MediaBox size) and render blank. */
    @Implements(PdfProcessor::class, isInAndroidSdk = false)
    class ShadowPdfProcessor {
        /**
         * Holds the whole file as text from create, which getNumPages then searches.
         */
        private var text = ""
        /**
         * The descriptor is read to its end as text; the files that pdf() builds are plain ASCII.
         */
        @Implementation fun create(fd: ParcelFileDescriptor, params: LoadParams?) { text = String(FileInputStream(fd.fileDescriptor).readBytes()) }
        /**
         * Counts "/Type/Page" but not "/Type/Pages", since the word boundary stops before an "s".
         * pdf(3) has one /Pages node and three /Page objects, so this gives 3.
         */
        @Implementation fun getNumPages() = Regex("/Type\\s*/Page\\b(?!s)").findAll(text).count()
        /**
         * Every page is 200 by 300, the MediaBox that pdf() writes.
         */
        @Implementation fun getPageWidth(page: Int) = 200
        @Implementation fun getPageHeight(page: Int) = 300
        @Implementation fun retainPage(page: Int) {}
        @Implementation fun releasePage(page: Int) {}
        @Implementation fun ensurePdfDestroyed() {}
        /**
         * Rendering leaves the bitmap untouched, so every page shows blank.
         */
        @Implementation fun renderPage(page: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams?, renderFormFields: Boolean) {}
    }

    /**
     * Builds a minimal PDF: a catalog, a page tree with Count set to pages, and one page object
     * per page numbered from 3, so pdf(2) has objects 1 to 4.
     */
    private fun pdf(pages: Int): ByteArray = ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj 2 0 obj<</Type/Pages/Count $pages>>endobj\n" +
        (1..pages).joinToString("\n") { "${it + 2} 0 obj<</Type/Page/MediaBox[0 0 200 300]/Parent 2 0 R>>endobj" } + "\n%%EOF").toByteArray()

    /**
     * Waits until a tab with the string's text exists, because tabs appear only as content is
     * shared, then selects the first such tab.
     */
    private fun openPage(title: Int) {
        val tabs = view<TabLayout>(R.id.tabs_indicator)
        val name = activity.getString(title)
        idleUntil("the page $name") { (0 until tabs.tabCount).any { tabs.getTabAt(it)?.text.toString() == name } }
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text.toString() == name }.select()
    }

    /**
     * The label reads like "Page 1 of 3" in the assertions below.
     */
    private fun pageLabel() = view<TextView>(R.id.pagesValue).text.toString()

    @Test
    fun aSharedFileDownloadsShowsItsPageAndFollowsTheInstructorsPageChanges() {
        joinClass()
        server.instructor.enterRoom(room, plum)
        val file = server.addFile(school, "cells.pdf", pdf(3), "application/pdf")
        server.instructor.shareFile(room, file, school)
        openPage(R.string.content_page_title_instructor_file_share) // a server new enough for live file sharing
        idleUntil("page 1 shown") { shown(R.id.pdf_image) && pageLabel() == "Page 1 of 3" }
        // Exactly one file may be in sessionFiles, since single() throws otherwise, and it must
        // hold the shared bytes.
        assertArrayEquals(file.bytes, File(activity.filesDir, "sessionFiles").listFiles()!!.single().readBytes())

        server.instructor.shareFile(room, file, school, page = 3)
        // On the last page the next button must be disabled.
        idleUntil("page 3, the next button off") { pageLabel() == "Page 3 of 3" && !view<android.view.View>(R.id.next).isEnabled }
        assertControlsShown("the shared file") // the page's buttons show their words, inside the page
    }

    /** A guest, in from the class link (the guest name, the lobby), is asked before the shared file opens (Ann, a member, is not: above). */
    @Test
    fun aGuestIsAskedBeforeASharedFileOpens() {
        // Free seating and a short token let the class link below open this class.
        bio.seatingStrategy = "FREE"
        bio.shortToken = "abc-def-ghi"
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        // The activity starts from a VIEW intent for the class link, as a guest arrives, instead
        // of through sign-in.
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("${school.link}/sandbox/abc-def-ghi"))).setup()
        activity = controller.get()
        // The guest fills in and confirms the name dialog to reach the lobby.
        idleUntil("name dialog") { latestDialog()?.findViewById<EditText>(R.id.edit_text) != null }
        latestDialog()!!.findViewById<EditText>(R.id.edit_text)!!.setText("Gus")
        latestDialog()!!.getButton(Dialog.BUTTON_POSITIVE).performClick()
        awaitLobby()
        click(R.id.join_class_button)
        idleUntil("the class screen") { destination() == R.id.conferenceFragment && shown(R.id.more) }

        server.instructor.enterRoom(room, plum)
        server.instructor.shareFile(room, server.addFile(school, "cells.pdf", pdf(3), "application/pdf"), school)
        openPage(R.string.content_page_title_instructor_file_share)
        // Finds the first shown view anywhere in the window whose text is the enable-sharing
        // string, or null while none is shown.
        val enable = { ArrayList<android.view.View>().also { activity.window.decorView.findViewsWithText(it, activity.getString(R.string.enabled_file_sharing), android.view.View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown } }
        idleUntil("asked first") { enable() != null }
        assertTrue(File(activity.filesDir, "sessionFiles").listFiles().isNullOrEmpty()) // nothing downloaded yet
        assertTrue(enable()!!.performClick())
        idleUntil("page 1 shown") { shown(R.id.pdf_image) && pageLabel() == "Page 1 of 3" }
        // Nothing of the off screen stays once the file shows
        assertFalse((view<android.view.View>(R.id.pdf_image).parent as android.view.View).findViewById<android.view.View>(R.id.videoOffActions).isShown)
        assertControlsShown("the shared file, a guest's")
    }

    /** The page's JS sends a pen stroke through the bridge (whiteboard.html's send()); the instructor's stroke reaches the page's data. */
    @Test
    fun theWhiteboardLoadsItsHistorySendsTheStudentsStrokeAndTakesTheInstructors() {
        joinClass()
        server.instructor.enterRoom(room, plum)
        // The board starts with one note, so the page's history must end up with one entry.
        val board = room.board(room.whiteboardId).apply { put(stubs.server.json("id" to "n1", "type" to "note", "note" to stubs.server.json("text" to "Cells"))) }
        server.instructor.whiteboard(room, on = true)
        openPage(R.string.class_whiteboard)
        val page = { view<TouchableWebView>(R.id.webView) }
        idleUntil("the board's history on the page") { page().isShown && page().data?.history?.size == 1 }
        assertControlsShown("the whiteboard") // its tools and zoom lie on the board, each with its word

        // Calls the bridge method that the page's script would call, with a pen stroke on this
        // board.
        page().onSendSocketEvent("addPath", """{"objects":[{"id":"s1","type":"path","mode":"pen","color":"#000000","width":3,"points":[[1,2],[30,40]]}],"boardId":"${room.whiteboardId}"}""")
        // The stroke must be stored on the server's board under its id.
        idleUntil("the stroke at the board") { board.objects["s1"]?.get("type") == "path" }
        server.instructor.draw(room, stubs.server.json("id" to "p2", "type" to "path", "points" to listOf(listOf(5, 5))))
        // The instructor's stroke must reach the page's state under its id.
        idleUntil("the instructor's stroke on the page") { page().data?.state?.containsKey("p2") == true }

        // A sticky note's text reaches the page's script as the student typed it, quotes and all.
        Thread.sleep(600)
        click(R.id.modeNote)
        val note = latestDialog()!!
        // The text holds quotes and a backslash; the evaluated call must carry it as an escaped
        // string literal, each quote as \" and the backslash doubled.
        note.findViewById<EditText>(R.id.input)!!.setText("Cell \"wall\" \\ membrane")
        Thread.sleep(600)
        assertTrue(note.findViewById<android.view.View>(R.id.save)!!.performClick())
        assertEquals("window.createNote(\"#FFCD6C\",\"Cell \\\"wall\\\" \\\\ membrane\");", shadowOf(page()).lastEvaluatedJavascript.trim())

        // Turning the whiteboard off must remove its page.
        server.instructor.whiteboard(room, on = false)
        idleUntil("the board page gone") { !shown(R.id.webView) }
    }

    /** The clip that the page binds (the YouTube player's page runs no JS here: its state is the page's item). */
    private fun boundClip(): YouTubeVideoClip? = view<android.view.View>(R.id.youtube_view).let { v ->
        val pages = generateSequence(v.parent) { it.parent }.filterIsInstance<RecyclerView>().first()
        ((pages.findContainingViewHolder(v) as AdapterDelegateViewBindingViewHolder<*, *>).item as UiState.UiVideoClip).clip as? YouTubeVideoClip
    }

    @Test
    fun aYouTubeClipPlaysPausesAndSeeksAsTheInstructorSays() {
        joinClass()
        server.instructor.enterRoom(room, plum)
        val url = "https://www.youtube.com/watch?v=dQw4w9WgXcQ"
        server.instructor.playClip(room, url)
        openPage(R.string.content_page_title_youtube_clip)
        // Playing means the bound clip has the shared url and is not paused.
        idleUntil("the clip playing") { shown(R.id.youtube_view) && boundClip()?.let { it.url == url && !it.paused } == true }
        server.instructor.playClip(room, url, state = "PAUSE", positionSec = 42.0)
        // A PAUSE at 42 s must leave the bound clip paused at position 42.
        idleUntil("the clip paused at 42 s") { boundClip()!!.let { it.paused && it.position == 42f } }
        server.instructor.playClip(room, url, state = "STOP")
        idleUntil("the clip page gone") { !shown(R.id.youtube_view) }
    }

    /** The player's page runs no JS here (nor does the player load it without a network event): its bridge reports it ready, as the page's script does. */
    @Test
    fun theFirstYouTubeClipIsCuedOnceThePlayerIsReady() {
        joinClass()
        server.instructor.enterRoom(room, plum)
        server.instructor.playClip(room, "https://www.youtube.com/watch?v=dQw4w9WgXcQ")
        openPage(R.string.content_page_title_youtube_clip)
        idleUntil("the player") { shown(R.id.youtube_view) }
        // Collects every WebView under a view, depth first; the player must hold exactly one.
        fun webViews(v: android.view.View): List<WebView> = if (v is WebView) listOf(v) else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { webViews(g.getChildAt(it)) } } ?: emptyList()
        val web = webViews(view(R.id.youtube_view)).single()
        // The bridge is read from the WebView's field by reflection and told that the player is
        // ready, as the page's script would do.
        ReflectionHelpers.getField<YouTubePlayerBridge>(web, "youTubePlayerBridge").sendReady()
        // Once ready, the player must load a URL that runs cueVideo with the clip's id.
        idleUntil("the clip cued") { shadowOf(web).lastLoadedUrl.orEmpty().contains("cueVideo('dQw4w9WgXcQ'") }
    }

    /** The stand-in's bytes are no video: the player stays idle, so a pause (taken only while playing or buffering) leaves it; a seek is taken. */
    @Test
    fun aFileClipStartsInThePlayerAndFollowsTheInstructorsSeek() {
        joinClass()
        server.instructor.enterRoom(room, plum)
        val url = server.fileUrl(school, server.addFile(school, "cells.mp4", ByteArray(64), "video/mp4"))
        server.instructor.playClip(room, url)
        openPage(R.string.content_page_title_video_clip)
        val player = { view<PlayerView>(R.id.exo_player_view).player }
        // Started means the player's current item has the shared url and playWhenReady is set.
        idleUntil("the clip playing") { player()?.let { it.currentMediaItem?.localConfiguration?.uri.toString() == url && it.playWhenReady } == true }
        assertControlsShown("the video clip", ids = listOf(R.id.stopVideo, R.id.volume)) // Stop video and the volume on the player
        server.instructor.playClip(room, url, positionSec = 60.0)
        // A seek to 60 s shows as a position of 60 000 ms.
        idleUntil("at 60 s") { player()!!.currentPosition == 60_000L }
    }

    @Test
    fun aSharedDocumentShowsItsLinkToOpen() {
        joinClass()
        server.instructor.enterRoom(room, plum)
        server.instructor.shareDocument(room, "https://docs.example/d/cells")
        openPage(R.string.content_page_title_instructor_class_doc)
        idleUntil("the document's card") { shown(R.id.open) }
        click(R.id.open)
        // The link is offered through a chooser: the started activity carries the view intent as
        // EXTRA_INTENT, and its data must be the document's url.
        idleUntil("the link offered to the apps") {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.data?.toString() == "https://docs.example/d/cells"
        }
    }

    @Test
    fun aSharedMiroBoardIsABoardPageWhoseCardOpensTheBoard() {
        joinClass()
        server.instructor.enterRoom(room, plum)
        server.instructor.shareMiro(room, "https://miro.example/app/board/cells")
        openPage(R.string.shared_miro_title)
        idleUntil("the board's card") { shown(R.id.open) }
        click(R.id.open)
        // As with documents, the chooser's inner intent must carry the board's url.
        idleUntil("the board offered to the apps") {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.data?.toString() == "https://miro.example/app/board/cells"
        }
    }

    /** Students choosing their own tables: Ann joins at the lab bench; the table's document (its material by the table's id) shows on its own page. */
    @Test
    fun aTableDocumentShowsOnTheTablesPage() {
        // Student-controlled seating and a table with id 2 make the tables screen list the bench
        // for joining.
        bio.tables += stubs.server.Table(2, "Lab bench")
        bio.seatingStrategy = "STUDENT_CONTROLLED"
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        signInWithSaml(ann)
        joinRoomByName("Biology 101")
        awaitLobby()
        click(R.id.join_class_button)
        // Finds the pager child whose texts include the table's name, or null while it is not laid
        // out.
        val bench = { view<RecyclerView>(R.id.fragment_tables_view_pager).let { l -> (0 until l.childCount).map { l.getChildAt(it) } }.firstOrNull { "Lab bench" in texts(it) } }
        idleUntil("the tables screen") { destination() == R.id.tablesFragment && bench() != null }
        bench()!!.findViewById<android.view.View>(R.id.fragment_table_button_join).performClick()
        // Joining the bench must seat the member at table 2 on the server and show the conference
        // screen.
        idleUntil("at the lab bench, in the class") { room.participants[ann.email]?.table?.vtgId == 2 && screen() is com.brilaro.student.screens.conference.ConferenceFragment && shown(R.id.more) }
        // Shared with the table-document type, the link must appear on the table document page,
        // not the class document page.
        server.instructor.shareDocument(room, "https://docs.example/d/bench", type = "WORK_ON_SHARED_TABLE_DOC")
        openPage(R.string.content_page_title_instructor_table_doc)
        idleUntil("the table document's card") { shown(R.id.open) }
        click(R.id.open)
        idleUntil("the table's link offered to the apps") {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.data?.toString() == "https://docs.example/d/bench"
        }
    }
}
