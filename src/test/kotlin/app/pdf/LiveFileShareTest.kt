/*
 * Tests live file sharing from the instructor's share to a downloaded file. The share reaches
 * ObmeRioSharing over the class socket, ObmeRioSharingRepository exposes the outcome as its state
 * flow, and SessionFileRepositoryImpl saves the file under sessionFiles. The first test walks one
 * share through approval, download, a page change and closing. The second holds two downloads back
 * to check that an older download ending late never replaces a newer file. Fields are built for
 * each test instance, the server starts during construction, and stop() closes the sockets, then
 * the scope, then the server.
 */
package app.pdf

import app.download.joinClassRoom
import app.download.testSocket

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.document.DocumentResponseConverter
import app.download.ServerConnectionRepository
import app.download.SessionFileRepository
import app.download.SessionFileRepositoryImpl
import app.listeners2.ListenerRegistry
import app.network.api.RestClient
import app.obmerio.ObmeRioEvent
import app.obmerio.ObmeRioOutcome
import app.pdf.repository.ObmeRioSharingRepository
import app.playback2.UrlSettings
import app.quabetor.ObmeRioSharing
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import stubs.server.SchoolServer
import usecase.ClassEventsUseCase
import whiteboard.annotation.SwitchableJsonParser

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveFileShareTest {
    private val server = SchoolServer()
    private val school = server.addSchool(environment = "acme")
    private val ann = server.addUser(school, "ann@acme.example", "Ann")
    private val biology = server.addClass(school, "Biology 101", members = listOf(ann.email))
    /**
     * The server starts while the instance is built, because rest needs its link before any test
     * runs.
     */
    private val link = server.start()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * RestClient talks to the test server because the server's link is saved as its URL settings.
     */
    private val rest = RestClient(context).also { it.savedUrl.saveUrl(UrlSettings(link)) }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val opened = mutableListOf<ServerConnectionRepository>()

    @After
    fun stop() {
        opened.forEach { it.disconnect() }
        scope.cancel()
        server.stop()
    }

    private suspend fun joinClass(): ServerConnectionRepository =
        testSocket("class", "pdf-test").also { opened += it }.joinClassRoom(link.substringBeforeLast('/'), biology.roomId, ann.email)

    @Test
    fun sharedFileWaitsForApprovalThenDownloadsFollowsPagesAndCloses() = runBlocking {
        withTimeout(30_000) {
            val socket = joinClass()
            val repository = ObmeRioSharingRepository(SessionFileRepositoryImpl(context, rest.headers), rest.session)
            // ObmeRioSharing listens on the class socket and passes each decoded share to the
            // repository, running in the test's scope.
            ObmeRioSharing(ClassEventsUseCase(ListenerRegistry(socket), SwitchableJsonParser(rest.gson, 1)), repository, DocumentResponseConverter(rest.gson, 0)).execute(scope)
            rest.session.dataStore.set(true) // opening a shared file needs the student's approval
            val room = server.instructor.openRoom(school, biology)
            val pdf = server.addFile(school, "cells.pdf", "%PDF-1.4 cells".toByteArray(), "application/pdf")

            server.instructor.shareFile(room, pdf, school, page = 2)
            // While approval is pending, the first non-null state must be Updated, carrying the
            // shared event with page 2.
            val waiting = repository.state.first { it != null } as ObmeRioOutcome.Updated
            assertEquals(2, waiting.event.page)

            repository.approve()
            // After approve() the download runs, and the Loaded state's file must sit directly in
            // filesDir/sessionFiles and hold the exact shared bytes.
            val loaded = repository.state.first { it is ObmeRioOutcome.Loaded } as ObmeRioOutcome.Loaded
            assertEquals(context.filesDir.resolve("sessionFiles"), loaded.file.parentFile)
            assertArrayEquals("%PDF-1.4 cells".toByteArray(), loaded.file.readBytes())

            // A page change of the same file only moves the page; an inactive share closes it.
            server.instructor.shareFile(room, pdf, school, page = 5)
            // The wait matches on the outcome's own page, and the event inside it must also show
            // page 5.
            assertEquals(5, (repository.state.first { (it as? ObmeRioOutcome.Loaded)?.page == 5 } as ObmeRioOutcome.Loaded).event.page)
            server.instructor.shareFile(room, pdf, school, active = false)
            // An inactive share clears the state to null.
            assertEquals(null, repository.state.first { it == null })
        }
    }

    /** A download that ends, done or failed, after a newer file was shared leaves that newer file shown. */
    @Test
    fun aDownloadEndingAfterANewerFileWasSharedLeavesTheNewerFileShown() = runBlocking {
        withTimeout(30_000) {
            // The real repository, which the wrapper below delegates to.
            val files = SessionFileRepositoryImpl(context, rest.headers)
            // Stores three PDFs whose bytes differ by name; the second is removed later so that
            // its download fails.
            val stored = listOf("cells.pdf", "gone.pdf", "tissue.pdf").map { server.addFile(school, it, "%PDF-1.4 $it".toByteArray(), "application/pdf") }
            val urls = stored.map { server.fileUrl(school, it) }
            val release = CompletableDeferred<Unit>()
            // The first two files' downloads wait until the third file shows.
            val repository = ObmeRioSharingRepository(object : SessionFileRepository by files {
                override suspend fun downloadFile(url: String): File? {
                    // Downloads of the first two urls suspend on release until the test completes
                    // it; the third runs at once.
                    if (url != urls[2]) release.await()
                    return files.downloadFile(url)
                }
            }, rest.session)
            // Each share runs onLiveFileShared in its own coroutine, so held shares stay suspended
            // inside their downloads while later shares proceed.
            fun share(url: String) = scope.async { repository.onLiveFileShared(ObmeRioEvent(url, 1, true, null, null, null, false, false)) }

            // The test waits for Opened at each url before sharing the next, so both held
            // downloads have started and are suspended before the third share.
            val held = urls.take(2).map { url -> share(url).also { repository.state.first { (it as? ObmeRioOutcome.Opened)?.location == url } } }
            // The third download is not held, so this share completes and leaves the third file
            // Loaded.
            share(urls[2]).await()
            assertEquals(urls[2], (repository.state.value as? ObmeRioOutcome.Loaded)?.location)

            // Removing the stored file makes the second download fail once it is released.
            school.files.remove(stored[1].id) // the second file's download fails
            release.complete(Unit)
            // Releasing lets the first download finish and the second fail; the state must still
            // show the third file afterwards.
            held.awaitAll()
            assertEquals(urls[2], (repository.state.value as? ObmeRioOutcome.Loaded)?.location)
        }
    }
}
