/*
 * Builds sockets through ProviderFactory for the socket tests, and joins a class socket to a room
 * while asserting that the server accepted the join.
 */
package app.download

import app.factory.ProviderFactory
import app.log.LogSink

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.storage.FlowPrefStoreImpl
import auth.AuthorizationHeadersRepository
import com.fredporciuncula.flow.preferences.FlowSharedPreferences
import com.google.gson.Gson
import json.buildJsonObject
import org.json.JSONObject
import org.junit.Assert.assertTrue

/**
 * A socket built the way the app builds its class, media and whiteboard sockets (ProviderFactory
 * over the sign-in headers), with its log sink silent. Until the app's DI is joined.
 */
fun testSocket(name: String, prefsName: String): ServerConnectionRepository {
    val context = ApplicationProvider.getApplicationContext<Context>()
    // Each caller's prefsName selects its own SharedPreferences file, so sign-in headers stored by
    // one test class are not read by another.
    val prefs = FlowPrefStoreImpl(FlowSharedPreferences(context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)), Gson())
    val sink = object : LogSink {
        override fun write(tag: String, method: String, message: String) = Unit
        override fun writeError(message: String) = Unit
    }
    // name picks which socket create builds, as with "class" and "media" in the tests; the silent
    // sink is handed over through a lambda.
    return ProviderFactory(AuthorizationHeadersRepository(prefs), { sink }).create(name)
}

/**
 * Connects to the class socket of the school at [origin] and joins [roomId] as [userName], as the
 * app's join request does; the server must accept it.
 */
suspend fun ServerConnectionRepository.joinClassRoom(origin: String, roomId: String, userName: String) = apply {
    // connect must finish before the join request is sent over the same socket, and apply then
    // returns this socket so calls can chain.
    connect(origin, "/api/acme/socket-chat", "currentUserRole=student&roomId=$roomId", emptyMap())
    // The join is checked through the ok field of the reply's JSON content, so a refusal fails the
    // calling test here.
    assertTrue(JSONObject(request("StudentJoinedRoom", buildJsonObject { put("roomId", roomId); put("userName", userName) }).eventContent).getBoolean("ok"))
}
