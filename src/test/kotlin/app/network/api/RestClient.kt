package app.network.api

import android.content.Context
import app.remote.CsrfApi
import app.remote.LoginApi
import app.remote.MeetingApi
import app.storage.FlowPrefStoreImpl
import auth.AuthorizationHeadersRepository
import auth.UserDataRepository
import com.brilaro.utils.serializers.DateTimeAdapter
import com.fredporciuncula.flow.preferences.FlowSharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import interceptors.DynamicHostInterceptor
import interceptors.HeadersInterceptor
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import platform.PlatformInfo
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.connect.UserSettingsUrlUseCase
import session.repositories.SessionSettings

/**
 * The app's REST stack put together by hand (until the app's DI is joined): prefs, the two
 * interceptors, retrofit on the placeholder host, and the in-tree implementations over it.
 */
class RestClient(context: Context) {
    val gson: Gson = GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
    private val prefs = FlowPrefStoreImpl(FlowSharedPreferences(context.getSharedPreferences("rest-test", Context.MODE_PRIVATE)), gson)
    val session = SessionSettings(prefs)
    val headers = AuthorizationHeadersRepository(prefs)
    val userData = UserDataRepository(prefs)
    val savedUrl = UserSettingsUrlUseCase(session)

    private val okHttp = OkHttpClient.Builder()
        .addInterceptor(DynamicHostInterceptor(savedUrl))
        .addInterceptor(HeadersInterceptor(headers, emptyMap()))
        .build()
    val retrofit: Retrofit = Retrofit.Builder().baseUrl("https://no_host/").client(okHttp)
        .addConverterFactory(GsonConverterFactory.create(gson)).build()

    val userApi = AndroidApiUserUseCase(gson, retrofit.create(LoginApi::class.java), PlatformInfo(userData))
    val classApi = AndroidApiClassUseCase(PlatformInfo(userData), retrofit.create(MeetingApi::class.java), gson)
    val configApi = AndroidApiConfigUseCase(gson, retrofit.create(CsrfApi::class.java))
}
