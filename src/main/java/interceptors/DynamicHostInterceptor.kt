/*
 * Requests whose host is the placeholder "no_host" are redirected to the server saved in user
 * settings, and all other requests go out unchanged. The saved URL is read by blocking the calling
 * thread. The new URL takes its scheme and host from the settings and puts "api" before the old
 * path segments. It swaps "environment" inside each segment and copies the query parameters. If
 * any step throws, the error is logged and the original request is sent, because the request is
 * replaced only after the new one is fully built.
 */
package interceptors

import android.util.Log
import kotlinx.coroutines.runBlocking
import app.log.Logger2
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import session.connect.UserSettingsUrlUseCase

class DynamicHostInterceptor(private val settings: UserSettingsUrlUseCase) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        var request = chain.request()

        try {
            val url = request.url
            val host = url.host
            // Requests aimed at the placeholder host are sent to the saved server instead
            if (host == "no_host") {
                // A null result means no saved server, so the request goes out as it came.
                val urlPreferences = runBlocking {
                    settings.getSavedUrl()
                } ?: return chain.proceed(request)
                val builder = HttpUrl.Builder()
                builder.scheme(urlPreferences.scheme)
                builder.host(urlPreferences.host)
                builder.addPathSegment("api")
                for (pathSegment in url.pathSegments) {
                    val segment = pathSegment.replace("environment", urlPreferences.firstPathSegment)
                    builder.addPathSegment(segment)
                }
                for (query in url.queryParameterNames) {
                    val queryValue = url.queryParameter(query);
                    builder.addQueryParameter(query, queryValue)
                }
                val newUrl = builder.build()
                request = request.newBuilder().url(newUrl).build()
            }
        } catch (e: Exception) {

            if (Logger2.level <= Log.ERROR) {
                val callerInfo = Logger2.target()
                val message = Logger2.format(callerInfo.method, Logger2.stackTraceString(e))
                if (message != null) {
                    Logger2.e(callerInfo.tag, message)
                }
            }
        }

        return chain.proceed(request)
    }
}
