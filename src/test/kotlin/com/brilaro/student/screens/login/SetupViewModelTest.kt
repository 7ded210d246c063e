/*
 * Checks SetupViewModel three ways: a typed class link is checked only after the input settles,
 * the guest button and support links follow the school's sign-in mode, and accepting the terms
 * records them and navigates on. The view model is wired by hand around one RestClient, so login,
 * guest login, logout, link parsing and the saved URL all share its user data and saved-URL store.
 * The class gets a fixed short token, so a sandbox link ending in it resolves while any other code
 * does not. idleUntil advances the main looper in 100 ms steps, so the view model's debounce
 * timers fire.
 */
package com.brilaro.student.screens.login

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.ChangeUserNameUseCase
import app.auth.ExternalLoginUseCase
import app.auth.GenericLoginUseCase
import app.auth.OidcGeneratorUseCase
import app.auth.PkceStore
import app.media.AppContextHolder
import app.network.api.AndroidApiOidcUseCase
import app.remote.OAuthApi
import auth.OidcUseCaseHolder
import app.auth.SandboxConfigUseCase
import app.auth.UserNameGeneratorUseCase
import app.network.api.RestClient
import app.login.async.acceptTermsContinuation
import app.playback2.UrlSettings
import app.session.state.SessionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.predicates.UsersInRoomRepository
import com.brilaro.students.R
import conference.usecases.GuestLoginUseCase
import conference.usecases.LogoutUseCase
import conference.usecases.MeetingCleanupUseCase
import conference.usecases.StopMeetingUseCase
import debugui.ControlsState
import devices.DeviceFactory
import kotlinx.coroutines.runBlocking
import navigation.NavigationRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import avatar.TrackId
import participant.state.MappedFlow
import participant.state.ParticipantList
import participant.state.ParticipantRepository
import platform.PlatformInfo
import session.connect.ParseClassUrlUseCase
import session.repositories.AudioModeEnabledRepository
import session.repositories.SessionConnectionState
import session.connect.DeviceIdUseCase
import stubs.server.SchoolServer
import tables.repository.SeatingArrangementRepository
import java.util.concurrent.TimeUnit

/** The setup screen checks a typed link after it settles and shows the guest button by the school's sign-in mode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SetupViewModelTest {
    private val server = SchoolServer()
    private val school = server.addSchool(environment = "acme")
    /**
     * shortToken is set as the class is created, before the server starts, so a sandbox link
     * ending in abc-def-ghi finds this class.
     */
    private val biology = server.addClass(school, "Biology 101").also { it.shortToken = "abc-def-ghi" }
    /**
     * Kotlin runs init blocks and property initializers in source order, so the server is up
     * before the RestClient and the view model below are built.
     */
    init { server.start() }
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val rest = RestClient(context)
    private val navigation = NavigationRepository()
    /**
     * The external login, the guest login and the terms test all go through this one instance, so
     * a sign-in by any of them lands in rest.userData.
     */
    private val genericLogin = GenericLoginUseCase(rest.userApi, rest.configApi, rest.headers, rest.userData)
    private val sandboxConfig = SandboxConfigUseCase(rest.session, rest.configApi)
    private val logout = LogoutUseCase(
        rest.userData, navigation,
        StopMeetingUseCase(SessionConnectionState(), MeetingCleanupUseCase(UsersInRoomRepository(), SeatingArrangementRepository(), AudioModeEnabledRepository())),
        rest.headers, NoParticipants,
    )
    private val viewModel = SetupViewModel(
        ExternalLoginUseCase(
            genericLogin, sandboxConfig, PkceStore(),
            OidcGeneratorUseCase(OidcUseCaseHolder(AndroidApiOidcUseCase(rest.retrofit.create(OAuthApi::class.java), rest.gson)), AppContextHolder(context)),
            rest.userData,
        ),
        GuestLoginUseCase(sandboxConfig, genericLogin, ChangeUserNameUseCase(rest.userData, rest.userApi), rest.userData, logout,
            UserNameGeneratorUseCase(DeviceIdUseCase(rest.session)), rest.savedUrl),
        logout, DeviceFactory(context), navigation, ParseClassUrlUseCase(rest.classApi), ControlsState(context),
        rest.savedUrl, sandboxConfig, rest.userApi, PlatformInfo(rest.userData),
    )

    /**
     * Only clear() does anything; every other member throws IllegalStateException through error,
     * so a test path that reaches one of them fails at once.
     */
    private object NoParticipants : ParticipantRepository {
        override fun update(listener: (ParticipantList) -> Boolean) = error("unused")
        override fun <T> access(block: (ParticipantList) -> T): T = error("unused")
        override fun setTrack(streamId: String, trackId: TrackId) = error("unused")
        override fun flow(): MappedFlow = error("unused")
        override fun removeTrack(trackId: String) = error("unused")
        override fun clear() {}
        override fun removeParticipants(streamIds: ArrayList<String>) = error("unused")
    }

    @After
    fun stop() = server.stop()

    /** Runs the main looper (debounce timers included) until [done] holds. */
    private fun idleUntil(done: () -> Boolean) {
        // At most 300 rounds of 100 ms of looper time and a 10 ms sleep; the return inside
        // repeat's inline lambda leaves idleUntil itself.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(10)
        }
        error("timed out")
    }

    @Test
    fun typedLinkIsCheckedOnceItSettles() = runBlocking {
        val errors = mutableListOf<String?>()
        // Both LiveData are observed forever so they stay active; the observer on urlEntryVisible
        // does nothing but keep it active.
        viewModel.urlError.observeForever { errors += it }
        viewModel.urlEntryVisible.observeForever { }

        // An unknown room code does not resolve: the check reports the unexpected error.
        viewModel.urlInput.emit("https://school.classroomhost.example/acme/sandbox/zzz-zzz-zzz")
        // The unknown code is reported with the unexpected_error string, and the link entry stays
        // hidden.
        idleUntil { viewModel.urlError.value != null }
        assertEquals(context.getString(R.string.unexpected_error), viewModel.urlError.value)
        assertEquals(false, viewModel.urlEntryVisible.value)

        // A room code that resolves carries the class's join token: no error, and the link entry shows.
        viewModel.urlInput.emit("https://school.classroomhost.example/acme/sandbox/abc-def-ghi")
        // The previous error is cleared as soon as the new input is emitted, while the check
        // itself waits for the input to settle.
        assertNull(viewModel.urlError.value) // cleared at once, before the check
        idleUntil { viewModel.urlEntryVisible.value == true }
        assertNull(viewModel.urlError.value)
    }

    @Test
    fun guestButtonFollowsTheSchoolsSignInMode() {
        var googleAsked = 0
        val owner = object : androidx.lifecycle.LifecycleOwner {
            override val lifecycle = androidx.lifecycle.LifecycleRegistry(this).apply { currentState = androidx.lifecycle.Lifecycle.State.RESUMED }
        }
        // The owner is RESUMED from the start, so the observer is active at once and googleAsked
        // counts each value supportLinks publishes.
        viewModel.supportLinks.observe(owner) { googleAsked++ }

        school.authMode = "guest"
        viewModel.createUrlSettings("school.classroomhost.example", "acme")
        // set up by host and environment: no link, so no join token a guest could sign in with
        idleUntil { rest.savedUrl.getSavedUrl() != null && viewModel.showGuestButton.value == false && viewModel.loading.value == false }
        // In guest mode the settings are made from host and environment, the saved URL becomes the
        // school's origin, and no support links are published.
        assertEquals("https://school.classroomhost.example/acme", rest.savedUrl.getSavedUrl()?.originOrUrl)
        assertEquals(0, googleAsked)

        school.authMode = "google"
        // The host comes in mixed case with a trailing space; in google mode the guest button
        // stays hidden and supportLinks publishes exactly once.
        viewModel.createUrlSettings("School.ClassroomHost.example ", "acme")
        idleUntil { viewModel.showGuestButton.value == false && googleAsked == 1 }
        assertTrue(viewModel.loading.value == false)
    }

    /** Agreeing to the terms records them for the signed-in user and goes home (the saved link names no room). */
    @Test
    fun acceptingTheTermsRecordsThemAndGoesHome() = runBlocking {
        // tnc = false gives the acceptance something to record, which ann.tnc turning true then
        // shows.
        val ann = server.addUser(school, "ann@acme.example", "Ann", tnc = false)
        rest.savedUrl.saveUrl(UrlSettings(school.link))
        genericLogin.login(ann.signInToken, "google", null, null, null, null)
        val seen = mutableListOf<SessionState>()
        // runBlocking waits for its children, so this never-ending collector must be cancelled at
        // the end; Unconfined subscribes it before the terms are accepted.
        val job = launch(Dispatchers.Unconfined) { navigation.events.collect { seen += it } }

        viewModel.acceptTermsContinuation()
        idleUntil { seen.isNotEmpty() }
        assertTrue(ann.tnc)
        assertEquals(listOf<SessionState>(SessionState.Joining), seen)
        assertEquals(false, viewModel.loading.value)
        job.cancel()
    }
}
