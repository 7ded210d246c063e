package com.brilaro.student.screens.main

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import api.rsp.RspLogin
import api.rsp.SeatingStrategy
import app.auth.IsUserValidUseCase
import app.errors.ClassUrlParseException
import app.meeting.event.CurrentMeetingData
import app.network.api.ChromakeyApi
import app.network.api.PlaybackRoomsUseCase
import app.network.api.UserApi
import app.playback2.UrlSettings
import app.session.state.SessionState
import app.storage.FlowPrefStoreImpl
import auth.AuthorizationHeadersRepository
import auth.UserDataRepository
import com.fredporciuncula.flow.preferences.FlowSharedPreferences
import com.google.gson.Gson
import conference.usecases.DeepLinkAction
import conference.usecases.DestinationOnAppColdOpenUseCase
import conference.usecases.JoinDeepLinkParserUseCase
import conference.usecases.LogoutUseCase
import conference.usecases.MeetingCleanupUseCase
import conference.usecases.StopMeetingUseCase
import app.predicates.UsersInRoomRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import navigation.NavigationRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import participant.state.ParticipantRepository
import session.connect.CurrentMeetingRepository
import session.connect.ParseClassUrlUseCase
import session.connect.UserSettingsUrlUseCase
import session.repositories.AudioModeEnabledRepository
import session.repositories.SessionConnectionState
import session.repositories.SessionSettings
import tables.repository.SeatingArrangementRepository

/**
 * Where the app goes on a cold open (DestinationOnAppColdOpenUseCase through NavigationRepository)
 * and what a class link leads to (JoinDeepLinkParserUseCase), on the app's own preferences.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainRoutingTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val store = FlowPrefStoreImpl(FlowSharedPreferences(context.getSharedPreferences("test", 0)), Gson())
    private val userData = UserDataRepository(store)
    private val savedLink = UserSettingsUrlUseCase(SessionSettings(store))
    private val session = SessionConnectionState()
    private val meeting = CurrentMeetingRepository(session)
    private val navigation = NavigationRepository()
    private var termsAccepted = true

    // The REST layer's interfaces answer as the school's server would for a signed-in user.
    private val userApi = restInterface<UserApi> { name, _ ->
        if (name == "check") RspLogin("1", "token", "Ann", "ann@acme.example", "student", termsAccepted, null, false) else null
    }
    private val environment = restInterface<PlaybackRoomsUseCase> { name, _ -> if (name == "fetchDefaultUrl") "csrf" else null }
    private val isUserValid = IsUserValidUseCase(
        userApi, environment, userData, ParseClassUrlUseCase(restInterface<ChromakeyApi> { _, _ -> null }),
        AuthorizationHeadersRepository(store), savedLink,
    )
    private val logout = LogoutUseCase(
        userData, navigation,
        StopMeetingUseCase(session, MeetingCleanupUseCase(UsersInRoomRepository(), SeatingArrangementRepository(), AudioModeEnabledRepository())),
        AuthorizationHeadersRepository(store), restInterface<ParticipantRepository> { _, _ -> null },
    )
    private val parser = JoinDeepLinkParserUseCase(savedLink, userData, meeting, logout)

    @Test
    fun coldOpenGoesToTheClassTheHomeOrTheSetup() = runBlocking {
        // No school link saved: setup
        assertEquals(listOf(SessionState.Kicked), coldOpen())

        // A saved link and a signed-in user who accepted the terms: home
        savedLink.saveUrl(UrlSettings("https://school.classroomhost.example/acme?R=Biology"))
        userData.email.setAndCommit("ann@acme.example")
        assertEquals(listOf(SessionState.Joining), coldOpen())

        // Terms not accepted: setup again
        termsAccepted = false
        assertEquals(listOf(SessionState.Kicked), coldOpen())

        // A meeting in progress wins over the user check
        session.updateData(CurrentMeetingData(1, "t", "Biology", "room-1", SeatingStrategy.UnrestrictedVtgStrategy, false, "s"))
        assertEquals(listOf(SessionState.Reconnecting), coldOpen())
    }

    @Test
    fun classLinkJoinsAsksOrFails() = runBlocking {
        // Not a class link
        val invalid = parser.proceed(UrlSettings("not a link"), true)
        assertTrue(invalid is DeepLinkAction.Error && invalid.ex is ClassUrlParseException)

        // First link on a fresh install: the school is saved, nobody is signed in, so a guest name first
        val biology = UrlSettings("https://school.classroomhost.example/acme/sb?R=Biology")
        val guest = parser.proceed(biology, true)
        assertTrue(guest is DeepLinkAction.EnterGuestName)
        assertEquals("https://school.classroomhost.example/acme/sb?R=Biology", savedLink.getSavedUrl()?.originOrUrl)
        assertEquals(DeepLinkAction.JoinRoom(biology, "Biology"), guest.proceedWithBundle(bundleOf("name" to "Bea")))
        assertEquals("Bea", userData.name.get())
        // A school link without a room for someone not signed in: sign in
        assertEquals(DeepLinkAction.Dismissed, parser.proceed(UrlSettings("https://school.classroomhost.example/acme"), true))

        // Signed in on the same school: straight to the room, or home when the link names none
        userData.email.setAndCommit("ann@acme.example")
        assertEquals(DeepLinkAction.JoinRoom(biology, "Biology"), parser.proceed(biology, true))
        assertEquals(DeepLinkAction.None, parser.proceed(UrlSettings("https://school.classroomhost.example/acme/sb"), true))

        // An invitation (join token) while signed in: ask; keeping the user joins
        val invite = UrlSettings("https://school.classroomhost.example/acme/sb?R=Biology&j=tok")
        val changeUser = parser.proceed(invite, true)
        assertTrue(changeUser is DeepLinkAction.ChangeUser)
        assertEquals(DeepLinkAction.JoinRoom(invite, "Biology"), changeUser.proceed())

        // Another school: ask; switching signs out, saves the new school and asks a guest name
        val other = UrlSettings("https://other.classroomhost.example/beta/sb?R=Chemistry")
        val change = parser.proceed(other, true)
        assertTrue(change is DeepLinkAction.ChangeSandbox)
        assertTrue(change.proceedWithBundle(Bundle.EMPTY) is DeepLinkAction.EnterGuestName)
        assertEquals("", userData.email.get())
        assertEquals(other.originOrUrl, savedLink.getSavedUrl()?.originOrUrl)

        // In a class: ask to leave it first
        session.updateData(CurrentMeetingData(1, "t", "Biology", "room-1", SeatingStrategy.UnrestrictedVtgStrategy, false, "s"))
        assertTrue(parser.proceed(biology, true) is DeepLinkAction.LeaveClass)
    }

    private suspend fun coldOpen(): List<SessionState> = kotlinx.coroutines.coroutineScope {
        val events = mutableListOf<SessionState>()
        val collector = launch(Dispatchers.Unconfined) { navigation.eventStream.toList(events) }
        DestinationOnAppColdOpenUseCase(isUserValid, navigation, meeting).determineDestination()
        collector.cancel()
        events
    }

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> restInterface(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args)
        } as T
}
