/*
 * Drives the school-link setup screen. Typed text goes through urlInput, is debounced and parsed
 * off the main thread, and comes back as an error string and a flag for whether the link carries a
 * queryValueJ. The explicit actions are building a URL from host and environment, verifying a
 * scanned link, finishing a Google sign-in and joining as a guest. Each sets the shared busy flag
 * _urlVerifyState, does its parsing or login on the IO dispatcher, and posts either an RspLogin or
 * a Throwable. Many public properties are aliases over the same backing streams, so observers of
 * loading, isLoading and urlVerifyState all see one value.
 */
package com.brilaro.student.screens.login

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.ExternalLoginUseCase
import app.classroom.ExtrasLiveData
import app.classroom.MainThreadLiveData
import com.brilaro.students.R
import config.LoginProvider
import session.connect.ParseClassUrlUseCase
import session.connect.ParsedLink
import session.connect.UserSettingsUrlUseCase
import debugui.ControlsState
import devices.DeviceFactory
import errors.MissingTokenException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.Logger2
import app.log.Logger2.suppressErrors
import app.login.async.StartLoginFlowCoroutine
import navigation.NavigationRepository
import app.playback2.UrlSettings
import api.rsp.RspLogin
import conference.usecases.GuestLoginUseCase
import conference.usecases.LogoutUseCase
import app.auth.SandboxConfigUseCase
import app.network.api.UserApi
import app.session.state.SessionState
import platform.PlatformInfo
import com.brilaro.utils.exceptions.WrongUrlSettingsException
import kotlin.time.Duration.Companion.seconds

class SetupViewModel(
    internal val externalLoginUseCase: ExternalLoginUseCase,
    private val guestLoginUseCase: GuestLoginUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val deviceFactory: DeviceFactory,
    internal val navigationRepository: NavigationRepository,
    internal val parseClassUrlUseCase: ParseClassUrlUseCase,
    private val controlsState: ControlsState,
    internal val userSettingsUrlUseCase: UserSettingsUrlUseCase,
    internal val sandboxConfigUseCase: SandboxConfigUseCase,
    internal val userApi: UserApi,
    internal val platformInfo: PlatformInfo,
) : ViewModel() {
    /**
     * Filled once at start from the saved URL; it stays unset when nothing is saved.
     */
    private val _settingsUrl = ExtrasLiveData<UrlSettings>()
    val settingsUrl: ExtrasLiveData<UrlSettings> = _settingsUrl

    /**
     * True only after the last debounced parse yields a link whose queryValueJ is non-empty; it is
     * false while typing and after any failure.
     */
    private val _urlEntryVisible = MutableLiveData<Boolean>()
    val urlEntryVisible: MutableLiveData<Boolean> = _urlEntryVisible

    /**
     * Raw text from the URL field. Each emission clears the error at once, but parsing waits for
     * two seconds without new input.
     */
    val urlInput = MutableSharedFlow<String>()

    private val _urlError = MutableLiveData<String>()
    val urlError: MutableLiveData<String> = _urlError
    /**
     * The busy flag behind loading and isLoading. It is set with value on the main thread and
     * cleared with postValue from background work.
     */
    private val _urlVerifyState = MutableLiveData<Boolean>()
    val urlVerifyState: MutableLiveData<Boolean> = _urlVerifyState

    private val _rspLogin = MainThreadLiveData<RspLogin>()
    val rspLogin: MainThreadLiveData<RspLogin> = _rspLogin

    private val _rspError = MainThreadLiveData<Throwable>()
    val rspError: MainThreadLiveData<Throwable> = _rspError

    private val _lastVerifiedAppUrl = MutableLiveData<String>()
    val lastVerifiedAppUrl: MutableLiveData<String> = _lastVerifiedAppUrl

    /**
     * Must be set before onGoogleResult, which reads it with !!. A missing value ends as a
     * NullPointerException posted to rspError. signInAsGuest falls back to the saved URL instead.
     */
    internal val selectedUrlSettings = MutableLiveData<UrlSettings>()

    /** Shown when the school's sign-in mode lets a guest in; set by the login flow. */
    val showGuestButton = MutableLiveData(false)

    /** The busy flag under the names the setup and terms screens read it by. */
    val loading: MutableLiveData<Boolean> get() = _urlVerifyState
    val isLoading: MutableLiveData<Boolean> get() = _urlVerifyState

    /** Emits when the school signs in with Google, so the screen starts One Tap. */
    val supportLinks = MainThreadLiveData<Any>()

    /** An external (SAML / OpenID Connect) sign-in page to open in the browser. */
    val openUrl = MainThreadLiveData<String>()

    /** The last text the URL check ran on. */
    val currentUrl = MutableLiveData<String>()

    // The view model's streams under the names the setup screen observes them by.
    val urlSettings: ExtrasLiveData<UrlSettings> get() = settingsUrl
    val errorMessage: MutableLiveData<String> get() = _urlError
    val setupResult: MainThreadLiveData<RspLogin> get() = rspLogin
    val appStatusMessage: MainThreadLiveData<Throwable> get() = rspError
    val isCornerMode: MainThreadLiveData<String> get() = openUrl
    val isPasteEnabled: MutableLiveData<String> get() = lastVerifiedAppUrl

    private val _errorToast = MainThreadLiveData<String>()
    val errorToast: MainThreadLiveData<String> = _errorToast

    private val _completeSetup = MainThreadLiveData<Unit>()
    val completeSetup: MainThreadLiveData<Unit> = _completeSetup

    /**
     * Both coroutines run in viewModelScope, so they stop when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            userSettingsUrlUseCase.getSavedUrl()?.let(_settingsUrl::setValue)
        }
        viewModelScope.launch {
            // bumped after a failed check so the last entered URL is checked again
            val timer = MutableStateFlow(0L)
            // The timer starts at 0, so this emits once after one second. combine then passes a
            // URL on only after both flows have emitted. A failed parse bumps the timer, so one
            // second later the last debounced URL is parsed again. A link that keeps throwing is
            // therefore retried about once a second.
            val debounceLong = timer.debounce(1.seconds)
            val urlFlow = urlInput.asSharedFlow()
                .onEach {
                    // Hiding the entry and clearing the error on every keystroke keeps a stale
                    // result off screen during the two-second wait.
                    _urlError.value = null
                    _urlEntryVisible.value = false
                }
                .debounce(2.seconds)
            debounceLong
                .combine(urlFlow) { _, url -> url }
                .collect { url ->
                    _urlEntryVisible.value = false
                    // A throwing parse is logged, bumps the retry timer and becomes null here.
                    val parsedLink = withContext(Dispatchers.IO) {
                        runCatching { parseClassUrlUseCase.parse(url) }
                            .onFailure { Logger2.e(it); timer.update { System.currentTimeMillis() } }
                            .getOrNull()
                    }
                    // A BrokenLink gets the broken-link text, a thrown parse (null) gets the
                    // generic text, and any other link clears the error.
                    val error = when (parsedLink) {
                        is ParsedLink.BrokenLink -> controlsState.context.resources.getString(R.string.broken_link_error)
                        null -> controlsState.context.resources.getString(R.string.unexpected_error)
                        else -> null
                    }
                    // This is null when parsing failed, so the comparison with true keeps the
                    // entry hidden in that case.
                    val isAppUrl = parsedLink?.url?.queryValueJ?.isNotEmpty()
                    _urlEntryVisible.value = isAppUrl == true
                    _urlError.value = error
                }
        }
    }

    fun createUrlSettings(host: String, environment: String): UrlSettings {
        var dirtyUrl = "$host/$environment"
        val urlSettings = suppressErrors {
            dirtyUrl
                .replace(" ", "")
                .replace("\n", "")
                .lowercase()
                .let {
                    if (it.startsWith("http://") || it.startsWith("https://")) it
                    else "https://$it"
                }
                .let { UrlSettings(Uri.parse(it), null) }
        } ?: UrlSettings(Uri.parse(""), null)


        // Uses value, so this must be called on the main thread. The flag is raised before the
        // login flow is launched.
        _urlVerifyState.value = true
        startLoginFlow(urlSettings)
        return urlSettings
    }

    fun onGoogleResult(googleToken: String?) {
        // The token is printed only when it is null or empty; any real token is logged as
        // redacted.
        Logger2.d { "googleToken: ${if (googleToken.isNullOrEmpty()) googleToken else "<redacted>"}" }
        // With no token the busy flag is never raised, so nothing has to clear it.
        if (googleToken.isNullOrEmpty()) {
            _rspError.postValue(MissingTokenException())
            return
        }
        _urlVerifyState.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val urlSettings = selectedUrlSettings.value!!
                val url = urlSettings.originOrUrl
                val link = parseClassUrlUseCase.parse(url)
                // The URL is saved only after it parses again, and before the login call, so a
                // failed login still leaves it saved.
                userSettingsUrlUseCase.saveUrl(urlSettings)
                _rspLogin.postValue(
                    externalLoginUseCase.login(
                        googleToken,
                        link.url.queryValueR ?: "",
                        link.url.queryValueJ ?: "",
                        LoginProvider.Google,
                        null
                    )
                )
            } catch (t: Throwable) {
                _rspError.postValue(t)
            } finally {
                // Runs on success and failure alike, so the busy flag always drops once the login
                // call ends.
                _urlVerifyState.postValue(false)
            }
        }
    }

    /**
     * Must run on the main thread because of the value assignment. A parse failure is posted to
     * rspError and rethrown. On success the login flow is only launched, not awaited, so the busy
     * flag is cleared when this returns, while that flow may still be running.
     */
    suspend fun verifyUrl(urlString: String): ParsedLink {
        try {
            _urlVerifyState.postValue(true)
            val after = withContext(Dispatchers.IO) {
                parseClassUrlUseCase.parse(urlString)
            }
            val urlSettings = after.url
            _urlVerifyState.value = true
            startLoginFlow(urlSettings)
            return after
        } catch (e: Throwable) {
            _rspError.postValue(e)
            throw e
        } finally {
            _urlVerifyState.postValue(false)
        }
    }

    /** Signs in as a guest of the selected (or saved) school link under [name]. */
    fun signInAsGuest(name: String) {
        // Set on the main thread before the background lookup, so the screen shows busy at once.
        _urlVerifyState.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Lookup order: the link chosen in this session, then the saved one. With neither,
                // WrongUrlSettingsException is thrown and posted to rspError.
                val urlSettings = selectedUrlSettings.value ?: userSettingsUrlUseCase.getSavedUrl() ?: throw WrongUrlSettingsException()
                _rspLogin.postValue(guestLoginUseCase.login(urlSettings, name, null, false))
            } catch (t: Throwable) {
                _rspError.postValue(t)
            } finally {
                _urlVerifyState.postValue(false)
            }
        }
    }

    /** Terms declined: the user is signed out and the setup screen comes back. */
    suspend fun declineTerms() {
        logoutUseCase.logout(keepSession = true)
    }

    /** A scanned QR code: the link is shown in the URL field and verified like a typed one. */
    suspend fun handleInputToken(token: String) {
        // Set before verification, so the field shows the scanned text even when verification
        // fails. runCatching drops the rethrown error, which verifyUrl has already posted to
        // rspError.
        _lastVerifiedAppUrl.value = token
        runCatching { verifyUrl(token) }
    }

    /** The user has not accepted the terms yet: the terms screen comes next. */
    suspend fun showTermsCoroutine() {
        navigationRepository.events.emit(SessionState.Ended)
    }

    private fun startLoginFlow(urlSettings: UrlSettings) {
        // Runs the login flow in viewModelScope on IO with this view model passed in. Both
        // createUrlSettings and verifyUrl start sign-in through here.
        viewModelScope.launch(Dispatchers.IO, block = StartLoginFlowCoroutine(urlSettings, this))
    }
}
