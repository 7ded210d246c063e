package com.brilaro.student.screens.main

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfProcessor
import android.graphics.pdf.RenderParams
import android.os.ParcelFileDescriptor
import android.widget.TextView
import com.brilaro.student.views.TouchableWebView
import com.brilaro.students.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.io.FileInputStream

/** J25–J28 (#15): a file, the whiteboard, a document and a clip that the instructor shares in a live class. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SharedContentFlowTest.ShadowPdfProcessor::class])
class SharedContentFlowTest : InClassDriver() {
    /** Robolectric has no PDF engine: pages are counted from the file's page objects (MediaBox size) and render blank. */
    @Implements(PdfProcessor::class, isInAndroidSdk = false)
    class ShadowPdfProcessor {
        private var text = ""
        @Implementation fun create(fd: ParcelFileDescriptor, params: LoadParams?) { text = String(FileInputStream(fd.fileDescriptor).readBytes()) }
        @Implementation fun getNumPages() = Regex("/Type\\s*/Page\\b(?!s)").findAll(text).count()
        @Implementation fun getPageWidth(page: Int) = 200
        @Implementation fun getPageHeight(page: Int) = 300
        @Implementation fun retainPage(page: Int) {}
        @Implementation fun releasePage(page: Int) {}
        @Implementation fun ensurePdfDestroyed() {}
        @Implementation fun renderPage(page: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams?, renderFormFields: Boolean) {}
    }

    private fun pdf(pages: Int): ByteArray = ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj 2 0 obj<</Type/Pages/Count $pages>>endobj\n" +
        (1..pages).joinToString("\n") { "${it + 2} 0 obj<</Type/Page/MediaBox[0 0 200 300]/Parent 2 0 R>>endobj" } + "\n%%EOF").toByteArray()

    private fun openPage(title: Int) {
        val tabs = view<TabLayout>(R.id.tabs_indicator)
        val name = activity.getString(title)
        idleUntil("the page $name") { (0 until tabs.tabCount).any { tabs.getTabAt(it)?.text.toString() == name } }
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text.toString() == name }.select()
    }

    private fun pageLabel() = view<TextView>(R.id.pagesValue).text.toString()

    @Test
    fun aSharedFileDownloadsShowsItsPageAndFollowsTheInstructorsPageChanges() {
        joinClass()
        server.instructor.enterRoom(room, plum)
        val file = server.addFile(school, "cells.pdf", pdf(3), "application/pdf")
        server.instructor.shareFile(room, file, school)
        openPage(R.string.content_page_title_instructor_pdf)
        idleUntil("page 1 shown") { shown(R.id.pdf_image) && pageLabel() == "Page 1 of 3" }
        assertArrayEquals(file.bytes, File(activity.filesDir, "sessionFiles").listFiles()!!.single().readBytes())

        server.instructor.shareFile(room, file, school, page = 3)
        idleUntil("page 3, the next button off") { pageLabel() == "Page 3 of 3" && !view<android.view.View>(R.id.next).isEnabled }
    }

    /** The page's JS sends a pen stroke through the bridge (whiteboard.html's send()); the instructor's stroke reaches the page's data. */
    @Test
    fun theWhiteboardLoadsItsHistorySendsTheStudentsStrokeAndTakesTheInstructors() {
        joinClass()
        server.instructor.enterRoom(room, plum)
        val board = room.board(room.whiteboardId).apply { put(stubs.server.json("id" to "n1", "type" to "note", "note" to stubs.server.json("text" to "Cells"))) }
        server.instructor.whiteboard(room, on = true)
        openPage(R.string.class_whiteboard)
        val page = { view<TouchableWebView>(R.id.webView) }
        idleUntil("the board's history on the page") { page().isShown && page().data?.history?.size == 1 }

        page().onSendSocketEvent("addPath", """{"objects":[{"id":"s1","type":"path","mode":"pen","color":"#000000","width":3,"points":[[1,2],[30,40]]}],"boardId":"${room.whiteboardId}"}""")
        idleUntil("the stroke at the board") { board.objects["s1"]?.get("type") == "path" }
        server.instructor.draw(room, stubs.server.json("id" to "p2", "type" to "path", "points" to listOf(listOf(5, 5))))
        idleUntil("the instructor's stroke on the page") { page().data?.state?.containsKey("p2") == true }

        server.instructor.whiteboard(room, on = false)
        idleUntil("the board page gone") { !shown(R.id.webView) }
    }

    @Test
    fun probeClip() {
        joinClass()
        server.instructor.enterRoom(room, plum)
        server.instructor.playClip(room, "https://www.youtube.com/watch?v=dQw4w9WgXcQ")
        openPage(R.string.content_page_title_youtube_clip)
        repeat(50) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(100, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(50) }
        println("PROBE clip " + texts(activity.window.decorView))
        server.instructor.shareDocument(room, "https://docs.example/d/1")
        repeat(50) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(100, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(50) }
        val tabs = view<TabLayout>(R.id.tabs_indicator)
        println("PROBE tabs " + (0 until tabs.tabCount).map { tabs.getTabAt(it)?.text })
    }
}
