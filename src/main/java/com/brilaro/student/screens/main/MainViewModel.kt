package com.brilaro.student.screens.main

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import clip.repository.VideoClipRepository
import session.connect.ParseClassUrlUseCase
import errors.ErrorRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.classroom.MainThreadLiveData
import app.log.Logger2
import navigation.NavigationRepository
import app.playback2.UrlSettings
import app.roomstate.RoomState
import app.roomstate.RoomStateHolder
import app.session.state.SessionState
import urls.buildUrl
import conference.usecases.DeepLinkAction
import conference.usecases.DestinationOnAppColdOpenUseCase
import conference.usecases.JoinDeepLinkParserUseCase
import conference.usecases.LeaveClassUseCase
import conference.usecases.TriggerRegistrationCallback

/**
 * Mirrors the repositories' streams (leaving-class timer, navigation events,
 * video clip availability, errors) into live data for the main screen and
 * resolves incoming deep links into a [DeepLinkAction].
 */
class MainViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val deepLinkParserUseCase: JoinDeepLinkParserUseCase,
    val navigationRepository: NavigationRepository,
    private val destinationOnAppColdOpenUseCase: DestinationOnAppColdOpenUseCase,
    private val linkResolver: ParseClassUrlUseCase,
    private val videoClipRepository: VideoClipRepository,
    private val leavingClassTimerRepository: RoomStateHolder,
    val leaveClassUseCase: LeaveClassUseCase,
    val appStateRepository: TriggerRegistrationCallback,
    private val errorRepository: ErrorRepository,
) : ViewModel() {
    private val errorChannel = MainThreadLiveData<Throwable>()
    val errorEvents: MainThreadLiveData<Throwable> = errorChannel

    private val videoClipAvailableChannel = MutableLiveData(false)
    val videoClipAvailable: MutableLiveData<Boolean> = videoClipAvailableChannel

    private val navigationChannel = MainThreadLiveData<SessionState>()
    val navigationEvents: MainThreadLiveData<SessionState> = navigationChannel

    private val leavingClassTimerChannel = MutableLiveData<RoomState>()
    val leavingClassTimerState: MutableLiveData<RoomState> = leavingClassTimerChannel

    /**
     * What the user's answer to a deep-link prompt led to; the screen handles it like the
     * link's first outcome (another prompt, the lobby, an error).
     */
    private val deepLinkChannel = MainThreadLiveData<DeepLinkAction>()
    val deepLinkActions: MainThreadLiveData<DeepLinkAction> = deepLinkChannel

    init {
        // Dumps every saved-state key with its value; this runs once per view model creation.
        Logger2.d { savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.joinToString() }
        viewModelScope.launch {
            leavingClassTimerRepository.state.collect { leavingClassTimerChannel.value = it }
        }
        viewModelScope.launch {
            // setValue requires the main thread, so collection relies on viewModelScope
            // dispatching on Main.
            navigationRepository.eventStream.collect { navigationChannel.dispatchValue(it) }
        }
        viewModelScope.launch {
            // collectLatest keeps only the newest clip; the screen only learns whether one exists,
            // never which one.
            videoClipRepository.clipFlow.collectLatest { videoClipAvailableChannel.value = it != null }
        }
        viewModelScope.launch {
            errorRepository.events.collect { errorChannel.dispatchValue(it) }
        }
    }

    /**
     * Any failure in parsing or resolving the link, including an exception from proceed, becomes
     * DeepLinkAction.Unknown rather than reaching the caller. A null result from proceed also maps
     * to Unknown.
     */
    suspend fun applyDeepLink(uri: Uri) = runCatching {
        val parsed = linkResolver.parse(uri.toString())
        deepLinkParserUseCase.proceed(parsed.url, false)
    }.getOrElse { DeepLinkAction.Error(it) }

    /**
     * The result is delivered through the repositories' streams, not returned; the job is returned so
     * that the cold open can wait for it (MainActivity keeps the splash until it is done).
     */
    fun determineDestination() = viewModelScope.launch { destinationOnAppColdOpenUseCase.determineDestination() }

    /**
     * Same as applyDeepLink except proceed gets true, the flag used for https links; errors
     * likewise collapse to DeepLinkAction.Unknown.
     */
    suspend fun determineDestinationHttps(uri: Uri) = runCatching {
        val parsed = linkResolver.parse(uri.toString())
        deepLinkParserUseCase.proceed(parsed.url, true)
    }.getOrElse { DeepLinkAction.Error(it) }

    suspend fun handleStudentsUrl(mobileLink: String?): DeepLinkAction {
        // A link that cannot be turned into a url is passed on as null.
        val url = runCatching { UrlSettings(buildUrl(mobileLink)) }.getOrNull()
        // Unlike the two methods above, an exception thrown by proceed itself is not caught here
        // and propagates to the caller.
        return deepLinkParserUseCase.proceed(url, true)
    }

    fun leaveClass() {
        viewModelScope.launch { leaveClassUseCase.leave() }
    }

    /**
     * Leaves the current class first, then goes on with the link that was waiting for it.
     */
    fun leaveClassAndOpen(action: DeepLinkAction) = proceedWith {
        leaveClassUseCase.leave()
        action.proceedWithBundle(Bundle.EMPTY)
    }

    // A failure of the step becomes DeepLinkAction.Error, which the screen shows as an alert.
    private fun proceedWith(step: suspend () -> DeepLinkAction) {
        viewModelScope.launch {
            deepLinkChannel.dispatchValue(runCatching { step() }.getOrElse { DeepLinkAction.Error(it) })
        }
    }

    /**
     * The tutorial's skip: on the first launch the app goes home, otherwise on to where a cold
     * open goes.
     */
    fun onTutorialClosed() {
        viewModelScope.launch { app.deeplink.TutorialCompletedCoroutine(this@MainViewModel, ::determineDestination) }
    }
}
