/*
 * Runs QaRepository over an in-memory QADatabase through RoomQaMessagesDataSource. It checks that
 * questions are kept apart from answers, split into subject and details, scoped to the room the
 * cache key returns, marked read once their thread is read, and removed on delete. The repository
 * and a second data source share the same DAOs, so a write through one shows up in the other.
 */
package app.chat3

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.chat.DeleteMessageEvent
import app.chat.QaMessageEvent
import app.chat.data.RoomQaMessagesDataSource
import app.chat4.ChatCacheKey
import app.storage.FlowPrefStoreImpl
import auth.UserDataRepository
import com.brilaro.db.qa.QADatabase
import com.fredporciuncula.flow.preferences.FlowSharedPreferences
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QaRepositoryTest {

    private lateinit var db: QADatabase
    private lateinit var repository: QaRepository
    private var room = "room-1"

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Each test gets a fresh in-memory database, closed in tearDown. Main-thread queries are
        // allowed because runBlocking runs the DAO calls on the test thread.
        db = Room.inMemoryDatabaseBuilder(context, QADatabase::class.java).allowMainThreadQueries().build()
        val prefs = FlowSharedPreferences(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        val user = UserDataRepository(FlowPrefStoreImpl(prefs, Gson()))
        // Stores the signed-in email before the repository is built; it is the same email as the
        // author of the anonymous question q2.
        runBlocking { user.email.setAndCommit("ann@acme.example") }
        // ChatCacheKey reads the room field on every call, so reassigning it below moves later
        // queries to another room.
        repository = QaRepository(user, RoomQaMessagesDataSource(db.getMessageDao(), db.getReadDao()), TimeSource(), ChatCacheKey { room })
    }

    @After
    fun tearDown() = db.close()

    /**
     * Every event gets the same fixed date, so the read time used below is 100 000 ms after all of
     * them.
     */
    private fun event(id: String, user: String, text: String, thread: String? = null, anonymous: Boolean = false) =
        QaMessageEvent(id, user, DateTime(1_700_000_000_000L), "Someone", thread, null, anonymous, text, false, null, null)

    @Test
    fun questionsAndAnswersAreStoredPerRoomAndSplitIntoSubjectAndDetails() = runBlocking {
        repository.insertEntries(listOf(
            event("q1", "bob@acme.example", "Why is the sky blue?\nAnd not green?"),
            event("q2", "ann@acme.example", "Anonymous one", anonymous = true),
            event("a1", "bob@acme.example", "Scattering", thread = "q1"),
        ))
        val questions = repository.entries().first()
        // answers are not listed among the questions
        assertEquals(listOf("q1", "q2"), questions.map { it.id })
        val q1 = questions[0]
        // The first line of the text becomes the subject and the rest becomes the details.
        assertEquals("Why is the sky blue?", q1.subject)
        assertEquals("And not green?", q1.details)
        assertFalse(q1.read)
        assertTrue(questions[1].anonymous)
        // the answer is in q1's thread; opening the thread marks it read
        val source = RoomQaMessagesDataSource(db.getMessageDao(), db.getReadDao())
        assertEquals(listOf("a1"), source.getTargetData("room-1", "q1").first().map { it.id })
        source.readThread("room-1", "q1", 1_700_000_100_000L)
        assertTrue(repository.entries().first()[0].read)

        // another room sees none of them
        room = "room-2"
        assertTrue(repository.entries().first().isEmpty())
        room = "room-1"

        repository.delete(DeleteMessageEvent("q2"))
        assertEquals(listOf("q1"), repository.entries().first().map { it.id })
    }
}
