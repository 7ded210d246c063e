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
import kotlin.time.Duration.Companion.seconds

class SetupViewModel(
    private val externalLoginUseCase: ExternalLoginUseCase,
    private val guestLoginUseCase: GuestLoginUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val deviceFactory: DeviceFactory,
    private val navigationRepository: NavigationRepository,
    private val parseClassUrlUseCase: ParseClassUrlUseCase,
    private val controlsState: ControlsState,
    private val userSettingsUrlUseCase: UserSettingsUrlUseCase,
) : ViewModel() {
    private val _settingsUrl = ExtrasLiveData<UrlSettings>()
    val settingsUrl: ExtrasLiveData<UrlSettings> = _settingsUrl

    private val _urlEntryVisible = MutableLiveData<Boolean>()
    val urlEntryVisible: MutableLiveData<Boolean> = _urlEntryVisible

    val urlInput = MutableSharedFlow<String>()

    private val _urlError = MutableLiveData<String>()
    val urlError: MutableLiveData<String> = _urlError
    private val _urlVerifyState = MutableLiveData<Boolean>()
    val urlVerifyState: MutableLiveData<Boolean> = _urlVerifyState

    private val _rspLogin = MainThreadLiveData<RspLogin>()
    val rspLogin: MainThreadLiveData<RspLogin> = _rspLogin

    private val _rspError = MainThreadLiveData<Throwable>()
    val rspError: MainThreadLiveData<Throwable> = _rspError

    private val _lastVerifiedAppUrl = MutableLiveData<String>()
    val lastVerifiedAppUrl: MutableLiveData<String> = _lastVerifiedAppUrl

    private val selectedUrlSettings = MutableLiveData<UrlSettings>()

    private val _errorToast = MainThreadLiveData<String>()
    val errorToast: MainThreadLiveData<String> = _errorToast

    private val _completeSetup = MainThreadLiveData<Unit>()
    val completeSetup: MainThreadLiveData<Unit> = _completeSetup

    init {
        viewModelScope.launch {
            userSettingsUrlUseCase.getUrlSettings().collect(_settingsUrl::setValue)
        }
        // The retry timer and the typed URL are combined, so a check runs when either emits;
        // combine waits until both have a value, so nothing is checked before the first URL
        // arrives.
        viewModelScope.launch {
            // bumped after a failed check so the last entered URL is checked again
            val timer = MutableStateFlow(0L)
            // One second after a failed parse stamps the timer, the latest URL is parsed again
            // without new input.
            val debounceLong = timer.debounce(1.seconds)
            val urlFlow = urlInput.asSharedFlow()
                .onEach {
                    // Each keystroke clears the previous error and hides URL entry at once, before
                    // the two-second debounce, so stale results never show while typing.
                    _urlError.value = null
                    _urlEntryVisible.value = false
                }
                .debounce(2.seconds)
            debounceLong
                .combine(urlFlow) { _, url -> url }
                .collect { url ->
                    _urlEntryVisible.value = false
                    // Parsing runs off the main thread; a failure yields null instead of ending
                    // the collector, which would stop all later checks.
                    val parsedLink = withContext(Dispatchers.IO) {
                        runCatching { parseClassUrlUseCase.parse2(url) }
                            .onFailure { Logger2.e(it); timer.update { System.currentTimeMillis() } }
                            .getOrNull()
                    }
                    // A broken link and a thrown failure get different messages; any other parsed
                    // link clears the error.
                    val error = when (parsedLink) {
                        is ParsedLink.BrokenLink -> controlsState.context.resources.getString(R.string.broken_link_error)
                        null -> controlsState.context.resources.getString(R.string.unexpected_error)
                        else -> null
                    }
                    // URL entry shows only when the parsed link carries a non-empty J query value;
                    // null at any step hides it.
                    val isAppUrl = parsedLink?.url?.getQueryValueJ()?.isNotEmpty()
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


        _urlVerifyState.value = true
        startLoginFlow(urlSettings)
        return urlSettings
    }

    fun onGoogleResult(googleToken: String?) {
        // The token text is logged only when it is null or empty; any real token is replaced by a
        // placeholder.
        Logger2.d { "googleToken: ${if (googleToken.isNullOrEmpty()) googleToken else "<redacted>"}" }
        if (googleToken.isNullOrEmpty()) {
            _rspError.postValue(MissingTokenException())
            return
        }
        _urlVerifyState.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Throws if no settings were selected; the catch below reports that as an error
                // like any other failure.
                val urlSettings = selectedUrlSettings.value!!
                val url = urlSettings.getOriginOrUrl()
                val link = parseClassUrlUseCase.parse2(url)
                // The URL is saved only after it parses, so an unparseable URL is never stored.
                userSettingsUrlUseCase.saveUrl(urlSettings)
                _rspLogin.postValue(
                    externalLoginUseCase.login(
                        googleToken,
                        link.url.getQueryValueR(),
                        link.url.getQueryValueJ(),
                        LoginProvider.Google,
                        null
                    )
                )
            } catch (t: Throwable) {
                _rspError.postValue(t)
            } finally {
                // The busy flag is cleared on success and failure alike.
                _urlVerifyState.postValue(false)
            }
        }
    }

    suspend fun verifyUrl(urlString: String): ParsedLink {
        try {
            // postValue is used here because this runs before the switch to IO; the later direct
            // set on line 172 assumes the caller resumes on the main thread.
            _urlVerifyState.postValue(true)
            val after = withContext(Dispatchers.IO) {
                parseClassUrlUseCase.parse2(urlString)
            }
            val urlSettings = after.url
            _urlVerifyState.value = true
            startLoginFlow(urlSettings)
            return after
        } catch (e: Throwable) {
            // The error is published to observers and also rethrown, so the caller sees it too.
            _rspError.postValue(e)
            throw e
        } finally {
            _urlVerifyState.postValue(false)
        }
    }

    private fun startLoginFlow(urlSettings: UrlSettings) {
        viewModelScope.launch(Dispatchers.IO, block = StartLoginFlowCoroutine(urlSettings, this))
    }
}
