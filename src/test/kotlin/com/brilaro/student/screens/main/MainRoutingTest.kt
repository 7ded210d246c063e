/*
 * Builds the routing use cases by hand on real shared preferences and in-memory repositories.
 * Every REST interface is replaced by a java.lang.reflect.Proxy that answers by method name. The
 * cold-open tests collect what DestinationOnAppColdOpenUseCase sends to NavigationRepository. The
 * link tests call JoinDeepLinkParserUseCase.proceed and follow the returned DeepLinkAction through
 * its next steps. The MainViewModel tests observe its actions and events. Within a test, every
 * step shares one preference store, so a link, email or flag saved by an earlier step shapes the
 * answers of later ones.
 */
package com.brilaro.student.screens.main

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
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
import conference.usecases.GuestLoginUseCase
import api.rsp.RspConfigResponse
import app.auth.ChangeUserNameUseCase
import app.auth.GenericLoginUseCase
import app.auth.SandboxConfigUseCase
import app.auth.UserNameGeneratorUseCase
import session.connect.DeviceIdUseCase
import conference.usecases.JoinDeepLinkParserUseCase
import conference.usecases.LogoutUseCase
import conference.usecases.MeetingCleanupUseCase
import conference.usecases.StopMeetingUseCase
import app.predicates.UsersInRoomRepository
import app.clip.mapping.VideoClipEntityMapper
import app.network.api.SessionApi
import app.repository.UserPreferences
import app.roomstate.RoomStateHolder
import clip.repository.VideoClipRepository
import conference.usecases.LeaveClassUseCase
import conference.usecases.TriggerRegistrationCallback
import errors.ErrorRepository
import org.robolectric.Shadows.shadowOf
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
    /**
     * Every repository and use case below reads and writes through this one store, so a value
     * saved by one of them is seen by all the others.
     */
    private val store = FlowPrefStoreImpl(FlowSharedPreferences(context.getSharedPreferences("test", 0)), Gson())
    private val userData = UserDataRepository(store)
    private val savedLink = UserSettingsUrlUseCase(SessionSettings(store))
    /**
     * The same session object is passed to CurrentMeetingRepository and to every
     * StopMeetingUseCase here. Calling updateData on it is what puts a meeting in progress for the
     * later checks.
     */
    private val session = SessionConnectionState()
    private val meeting = CurrentMeetingRepository(session)
    private val navigation = NavigationRepository()
    /**
     * Read inside the userApi lambda on every "check" or "fetchUserSettings" call, so changing it
     * mid-test changes the next answer.
     */
    private var termsAccepted = true

    // The REST layer's interfaces answer as the school's server would for a signed-in user.
    private val userApi = restInterface<UserApi> { name, _ ->
        if (name == "check" || name == "fetchUserSettings") RspLogin("1", "token", "Ann", "ann@acme.example", "student", termsAccepted, null, false)
        else if (name == "updateUserSettings") RspLogin("2", null, "Bea", "guest-1@acme.example", "student", false, null, false) else null
    }
    /**
     * Answers by method name only and ignores the arguments. Any method not named here gets null.
     */
    private val environment = restInterface<PlaybackRoomsUseCase> { name, _ ->
        if (name == "fetchDefaultUrl") "csrf"
        else if (name == "fetchRooms") RspConfigResponse("3.2.0", "guest", false, null, null, true, 300, 50, "/acme", false, true, RspConfigResponse.Oidc(null, null, null)) else null
    }
    /**
     * This is the user check that cold open consults. It sees the userApi answers, including the
     * terms flag, and the saved link through the shared store.
     */
    private val isUserValid = IsUserValidUseCase(
        userApi, environment, userData, ParseClassUrlUseCase(restInterface<ChromakeyApi> { _, _ -> null }),
        AuthorizationHeadersRepository(store), savedLink,
    )
    /**
     * The stop-meeting chain here has its own user, seating and audio repositories, but it shares
     * the session object with the meeting repository.
     */
    private val logout = LogoutUseCase(
        userData, navigation,
        StopMeetingUseCase(session, MeetingCleanupUseCase(UsersInRoomRepository(), SeatingArrangementRepository(), AudioModeEnabledRepository())),
        AuthorizationHeadersRepository(store), restInterface<ParticipantRepository> { _, _ -> null },
    )
    private val guestLogin = GuestLoginUseCase(
        SandboxConfigUseCase(SessionSettings(store), environment), GenericLoginUseCase(userApi, environment, AuthorizationHeadersRepository(store), userData),
        ChangeUserNameUseCase(userData, userApi), userData, logout, UserNameGeneratorUseCase(DeviceIdUseCase(SessionSettings(store))), savedLink,
    )
    /**
     * The parser chooses a DeepLinkAction from the saved link, the stored user, whether a meeting
     * is active, and the logout and guest-login steps.
     */
    private val parser = JoinDeepLinkParserUseCase(savedLink, userData, meeting, logout, guestLogin)

    @Test
    fun coldOpenGoesToTheClassTheHomeOrTheSetup() = runBlocking {
        // No school link saved: setup
        assertEquals(listOf(SessionState.Kicked), coldOpen())

        // A saved link and a signed-in user who accepted the terms: home
        savedLink.saveUrl(UrlSettings("https://school.classroomhost.example/acme?R=Biology"))
        // With a saved link and a stored email, the check answers with terms accepted, so the only
        // event is Joining.
        userData.email.setAndCommit("ann@acme.example")
        assertEquals(listOf(SessionState.Joining), coldOpen())

        // Terms not accepted: setup again
        termsAccepted = false
        // Only termsAccepted differs from the step before, so the move back to Kicked comes from
        // the check's answer alone.
        assertEquals(listOf(SessionState.Kicked), coldOpen())

        // A meeting in progress wins over the user check
        session.updateData(CurrentMeetingData(1, "t", "Biology", "room-1", SeatingStrategy.UnrestrictedVtgStrategy, false, "s"))
        // The link, the email and the refused terms are all still set. Only the meeting data is
        // new, so Reconnecting shows that a live meeting takes precedence.
        assertEquals(listOf(SessionState.Reconnecting), coldOpen())
    }

    @Test
    fun classLinkJoinsOrAsks() = runBlocking {
        // First link on a fresh install: the school is saved, nobody is signed in, so a guest name first, signed in as a guest
        val invite = UrlSettings("https://school.classroomhost.example/acme/sb?R=Biology&j=tok")
        // EnterGuestName holds the next step, reached through proceedWithBundle with the chosen
        // name under the key "name".
        val guest = parser.proceed(invite, true)
        assertTrue("$guest", guest is DeepLinkAction.EnterGuestName)
        // The full invite, with its room and token, is what gets saved as the school link.
        assertEquals("https://school.classroomhost.example/acme/sb?R=Biology&j=tok", savedLink.getSavedUrl()?.originOrUrl)
        assertEquals(DeepLinkAction.JoinRoom(invite, "Biology"), guest.proceedWithBundle(bundleOf("name" to "Bea")))
        // The name given at the prompt is stored, and the user is flagged as a guest.
        assertEquals("Bea" to true, userData.name.get() to userData.isGuest.get())
        // User data is cleared so that the next checks start with nobody signed in.
        userData.clear()
        val biology = UrlSettings("https://school.classroomhost.example/acme/sb?R=Biology")
        // A school link without a room for someone not signed in: sign in
        assertEquals(DeepLinkAction.Dismissed, parser.proceed(UrlSettings("https://school.classroomhost.example/acme"), true))

        // Signed in on the same school: straight to the room, or home when the link names none
        userData.email.setAndCommit("ann@acme.example")
        // With an email stored and a link carrying R, the action is JoinRoom with that room's
        // name. The link without R on the next line gives None.
        assertEquals(DeepLinkAction.JoinRoom(biology, "Biology"), parser.proceed(biology, true))
        assertEquals(DeepLinkAction.None, parser.proceed(UrlSettings("https://school.classroomhost.example/acme/sb"), true))

        // An invitation (join token) while signed in: ask; keeping the user joins
        val changeUser = parser.proceed(invite, true)
        // This is the same invite as before, but with an email stored the join token now leads to
        // ChangeUser. Calling its proceed() with no arguments keeps the user and joins.
        assertTrue(changeUser is DeepLinkAction.ChangeUser)
        assertEquals(DeepLinkAction.JoinRoom(invite, "Biology"), changeUser.proceed())
    }

    @Test
    fun mainViewModelTurnsLinksAndPromptAnswersIntoOutcomes() = runBlocking {
        val stop = StopMeetingUseCase(session, MeetingCleanupUseCase(UsersInRoomRepository(), SeatingArrangementRepository(), AudioModeEnabledRepository()))
        // The view model gets the same parser, navigation and meeting state as the rest of this
        // test, so the earlier setup steps shape its answers.
        val viewModel = MainViewModel(
            SavedStateHandle(), parser, navigation, DestinationOnAppColdOpenUseCase(isUserValid, navigation, meeting),
            ParseClassUrlUseCase(restInterface<ChromakeyApi> { _, _ -> null }),
            VideoClipRepository(VideoClipEntityMapper(restInterface<SessionApi> { _, _ -> null })), RoomStateHolder(),
            LeaveClassUseCase(navigation, stop), TriggerRegistrationCallback(UserPreferences(store)), ErrorRepository(),
        )
        val answers = mutableListOf<DeepLinkAction>()
        val screen = object : androidx.lifecycle.LifecycleOwner { override val lifecycle = androidx.lifecycle.LifecycleRegistry(this) }
        // Every action the view model posts is appended to answers, which awaitAnswers then polls.
        viewModel.deepLinkActions.observe(screen) { answers += it }

        // A malformed link: the screen shows "failed to load link"
        val invalid = viewModel.determineDestinationHttps(Uri.parse("not a link"))
        // Unparseable text comes back as an Error action carrying ClassUrlParseException, rather
        // than being thrown.
        assertTrue(invalid is DeepLinkAction.Error && invalid.ex is ClassUrlParseException)

        // Signed in on the saved school, in a class: leave it first, then the lobby of the linked room
        savedLink.saveUrl(UrlSettings("https://school.classroomhost.example/acme"))
        userData.email.setAndCommit("ann@acme.example")
        // A meeting in progress makes the next link answer LeaveClass before anything else.
        session.updateData(CurrentMeetingData(1, "t", "Biology", "room-1", SeatingStrategy.UnrestrictedVtgStrategy, false, "s"))
        val link = Uri.parse("https://school.classroomhost.example/acme/sb?R=Chemistry")
        val leave = viewModel.determineDestinationHttps(link)
        assertTrue(leave is DeepLinkAction.LeaveClass)
        // leaveClassAndOpen must both post the JoinRoom for the linked room and end the meeting.
        // The two asserts below check each of those.
        viewModel.leaveClassAndOpen(leave)
        awaitAnswers(answers, 1)
        assertEquals(listOf(DeepLinkAction.JoinRoom(UrlSettings(link.toString()), "Chemistry")), answers)
        assertEquals(false, meeting.isMeetingActive())

        // Another school: yes signs out and asks the guest's name, which then opens the lobby
        val change = viewModel.determineDestinationHttps(Uri.parse("https://other.classroomhost.example/beta/sb?R=Art&j=tok"))
        // (the dialogs' steps, app.deeplink's DeepLinkResultCoroutine and DeepLinkNamedResultCoroutine, run in SignInFlowTest)
        val guest = change.proceedWithBundle(android.os.Bundle.EMPTY)
        assertTrue("$guest", guest is DeepLinkAction.EnterGuestName)
        // The room name comes from the link's R parameter, here "Art".
        assertEquals("Art", (guest.proceedWithBundle(androidx.core.os.bundleOf("name" to "Bea")) as DeepLinkAction.JoinRoom).roomName)
    }

    // The answers come on the main thread once the preferences' own writes have finished.
    private fun awaitAnswers(answers: List<DeepLinkAction>, count: Int) {
        // Runs up to 200 rounds of a main-looper drain and a 10 ms sleep, about two seconds in
        // all. It returns as soon as count answers are in, and otherwise falls through to the
        // test's assertion.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (answers.size >= count) return
            Thread.sleep(10)
        }
    }

    private suspend fun coldOpen(): List<SessionState> = kotlinx.coroutines.coroutineScope {
        val events = mutableListOf<SessionState>()
        // Unconfined starts collecting at once on the calling thread, so the collector is
        // subscribed before determineDestination sends anything. toList fills events as items
        // arrive and does not end on its own, which is why the collector is cancelled after the
        // call.
        val collector = launch(Dispatchers.Unconfined) { navigation.eventStream.toList(events) }
        DestinationOnAppColdOpenUseCase(isUserValid, navigation, meeting).determineDestination()
        collector.cancel()
        // The list holds only what was sent during this one determineDestination call.
        events
    }

    /** Closing the tutorial goes home on the first launch, then where a cold open goes. */
    @Test
    fun closingTheTutorialGoesHomeOnTheFirstLaunch() = runBlocking {
        val prefs = UserPreferences(store)
        val stop = StopMeetingUseCase(session, MeetingCleanupUseCase(UsersInRoomRepository(), SeatingArrangementRepository(), AudioModeEnabledRepository()))
        val viewModel = MainViewModel(
            SavedStateHandle(), parser, navigation, DestinationOnAppColdOpenUseCase(isUserValid, navigation, meeting),
            ParseClassUrlUseCase(restInterface<ChromakeyApi> { _, _ -> null }),
            VideoClipRepository(VideoClipEntityMapper(restInterface<SessionApi> { _, _ -> null })), RoomStateHolder(),
            LeaveClassUseCase(navigation, stop), TriggerRegistrationCallback(prefs), ErrorRepository(),
        )
        val seen = mutableListOf<SessionState>()
        // Same pattern as coldOpen, but collecting navigation.events for the whole test and
        // cancelled at its end.
        val job = launch(Dispatchers.Unconfined) { navigation.events.collect { seen += it } }
        viewModel.onTutorialClosed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<SessionState>(SessionState.Joining), seen)
        // The first close stores a first-launch value above zero. That is what makes the later
        // close take the cold-open route instead.
        assertTrue(prefs.firstLaunch.get() > 0L)

        // No school saved yet, so a later close goes to the setup screen
        viewModel.onTutorialClosed()
        // Polls up to 100 times with 20 ms waits until a second event arrives. Once it has
        // arrived, the remaining rounds do nothing.
        repeat(100) { if (seen.size < 2) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(listOf(SessionState.Joining, SessionState.Kicked), seen)
        job.cancel()
    }

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> restInterface(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args)
        } as T
}
