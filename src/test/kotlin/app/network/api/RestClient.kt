/*
 * Builds the app's AppComponent over the given context and exposes its Gson, session, auth
 * headers, user data, Retrofit and API use cases to the tests.
 */
package app.network.api

import android.content.Context
import app.injection.AppComponent
import com.google.gson.Gson
import dagger.hilt.android.internal.modules.ApplicationContextModule
import retrofit2.Retrofit
import session.connect.UserSettingsUrlUseCase

/**
 * The app's REST stack as its component joins it (prefs, the two interceptors, retrofit on the
 * placeholder host, and the in-tree implementations over it), under the names the tests use.
 */
class RestClient(context: Context) {
    private val app = AppComponent(ApplicationContextModule(context))
    val gson: Gson = app.gsonProvider.get()
    val session = app.sessionSettingsProvider.get()
    val headers = app.authorizationHeadersRepositoryProvider.get()
    val userData = app.userDataRepositoryProvider.get()
    /**
     * Wraps the session taken above, so this line must stay after that one; tests save the server
     * link through it right after construction.
     */
    val savedUrl = UserSettingsUrlUseCase(session)
    val retrofit: Retrofit = app.retrofitProvider.get()

    val userApi = app.androidApiUserUseCaseProvider.get()
    val classApi = app.androidApiClassUseCaseProvider.get()
    val configApi = app.androidApiConfigUseCaseProvider.get()
}
