/*
 * Adds fixed extra headers and the repository's headers to each request. It then passes the
 * response's Set-Cookie values to the repository in a coroutine, without waiting for it to finish.
 */
package interceptors

import auth.AuthorizationHeadersRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class HeadersInterceptor(
    private val headersManager : AuthorizationHeadersRepository,
    private val extraHeaders: Map<String, String>,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder: Request.Builder = chain.request().newBuilder()
        for (header in extraHeaders) {
            // header() replaces any earlier value of that name, while addHeader below appends, so
            // a repository header with the same name as an extra header is sent as a second value.
            requestBuilder.header(header.key, header.value)
        }
        headersManager.getHeaders().forEach { headerProperty ->
            val key = headerProperty.key
            val value = headerProperty.value
            requestBuilder.addHeader(key, value)
        }
        val request: Request = requestBuilder.build()

        try {
            val response: Response = chain.proceed(request)
            // The list is empty when the response sets no cookies, and the update is still
            // launched.
            val listAllHeadersList: List<String> = response.headers("Set-Cookie")
            // The response is returned before the cookie update runs, so the update may finish
            // after the caller already has the response.
            GlobalScope.launch {
                headersManager.updateCookies(listAllHeadersList)
            }
            return response

        } catch (e: Exception) {
            // Wraps any failure with the URL and the names of all headers, including
            // authorization headers.
            throw IOException(
                "Url: ${request.url}, headers: ${
                    request.headers.names().joinToString()
                }",
                e)
        }
    }
}
