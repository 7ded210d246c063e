/*
 * Feeds SocketEventData payloads, as the class socket delivers them, to the chat and Q&A parsers
 * and checks the model objects they return. Message lists go through ChatMessageListParser and
 * send acknowledgements through SendStatusResultParser. Forum events go through QaMessageParser,
 * QaInitialMessagesParser and IdDataResultParser, and these need a Gson with DateTimeAdapter
 * registered to read their dates.
 */
package app.chat2

import android.app.Application
import app.chat.SendResult
import app.socket2.SocketEventData
import com.brilaro.utils.serializers.DateTimeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The chat and Q&A events as the class socket (the server stand-in) sends them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatSocketParsersTest {

    private val gson = Gson()

    /**
     * Returns one message JSON whose id, date and threadInfo vary. The thread text is spliced in
     * unquoted, so its default gives a JSON null and a caller can pass a raw object.
     */
    private fun message(id: String, date: String, thread: String = "null") = """
        {"id":"$id","roomId":"r1","subType":"text","targetName":"room","targetUser":"","threadInfo":$thread,
         "vtgId":"3","userName":"bob@acme.example","text":"Hello class","shouldNotify":true,"when":"$date",
         "authorName":"Bob","reactions":[{"userName":"ann@acme.example","reactionId":"like"}]}"""

    @Test
    fun roomMessagesFromTheServerBecomeInsertRequests() {
        val parser = ChatMessageListParser(gson)
        // the stand-in sends a list; a single object is read too
        val list = parser.parse(SocketEventData("RoomMessage", "[" + message("m1", "2026-12-14T16:50:43.120Z") + "]"))
        assertEquals(1, list.size)
        val m = list[0]
        assertEquals("m1", m.id)
        assertEquals("Hello class", m.text)
        // vtgId arrives as the string "3" and is read into the number 3.
        assertEquals(3, m.vtgId)
        assertEquals("room", m.audience.audienceName)
        // Comparing millis keeps the check independent of the time zone the parsed DateTime
        // carries.
        assertEquals(DateTime.parse("2026-12-14T16:50:43.120Z").millis, m.date.millis)
        assertEquals("like", m.reactions.single().reactionId)
        assertNull(m.thread)
        assertFalse(m.anonymous)

        // This reply is a bare object rather than a list, and its date uses a +0000 offset instead
        // of Z. threadInfo's parentId becomes the thread, and its flags become anonymous and
        // verified.
        val reply = parser.parse(SocketEventData("VTGMessage",
            message("m2", "2026-12-14T16:50:44.000+0000", """{"parentId":"m1","isAnonymous":true,"isVerified":true}""")))
        assertEquals("m1", reply.single().thread)
        assertTrue(reply.single().anonymous)
        assertTrue(reply.single().verified)

        // one bad date drops the whole batch instead of throwing
        assertTrue(parser.parse(SocketEventData("RoomMessage", "[" + message("m3", "yesterday") + "]")).isEmpty())
    }

    @Test
    fun sendAcknowledgementGivesSuccessToxicOrFailure() {
        val parser = SendStatusResultParser(gson)
        // Status 200 gives Success. A 403 gives Toxic only when data.isToxic is true and Failure
        // otherwise, and a body that is not JSON also gives Failure rather than throwing.
        assertEquals(SendResult.Success, parser.parse(SocketEventData("ChatMessage", """{"status":200,"data":{"id":"m1","isToxic":false}}""")))
        assertEquals(SendResult.Toxic, parser.parse(SocketEventData("ChatMessage", """{"status":403,"data":{"isToxic":true}}""")))
        assertEquals(SendResult.Failure, parser.parse(SocketEventData("ChatMessage", """{"status":403,"data":{"isToxic":false}}""")))
        assertEquals(SendResult.Failure, parser.parse(SocketEventData("ChatMessage", "not json")))
    }

    @Test
    fun forumEventsParseWithTheDateAdapter() {
        val appGson = GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
        val json = """{"id":"q1","userName":"ann@acme.example","displayName":"Ann","text":"Why?\nReally","parentId":null,
            "isAnonymous":true,"isVerified":false,"pinned":null,"dateCreated":"2026-12-14T16:50:43.120+0000",
            "encryptedFileLocation":null,"fileName":null,"roomId":"r1"}"""
        // parse returns null for an event it cannot read, hence the !! here and the assertNull
        // below.
        val event = QaMessageParser(appGson).parse(SocketEventData("ForumAddNewTopicFromServer", json))!!
        assertEquals("q1", event.id)
        assertTrue(event.anonymous)
        assertNull(event.thread)
        // without the adapter the date cannot be read and the event is dropped
        assertNull(QaMessageParser(gson).parse(SocketEventData("ForumAddNewTopicFromServer", json)))

        // The initial list sits under data.messages, and each entry has the same shape as the
        // single topic above.
        val initial = QaInitialMessagesParser(appGson).parse(SocketEventData("ForumGetInitialMessages", """{"data":{"messages":[$json]}}"""))
        assertEquals(listOf("q1"), initial.map { it.id })
        assertEquals("q1", IdDataResultParser(gson).parse(SocketEventData("ForumDeleteTopicFromServer", """{"id":"q1"}"""))!!.id)
    }
}
