/*
 * Sends requests through DynamicHostInterceptor and records the URL that reaches the next
 * interceptor, to check how the placeholder host no_host is rewritten from the saved school URL.
 * The rewrite uses the host of the saved URL and its first path segment, which replaces every
 * "environment" in the request path under a new "api" prefix. No real network traffic occurs.
 */
package interceptors

import androidx.test.core.app.ApplicationProvider
import app.network.api.RestClient
import app.playback2.UrlSettings
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The RestClient is used only for its savedUrl, which the tests change between requests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DynamicHostInterceptorTest {
    private val rest = RestClient(ApplicationProvider.getApplicationContext())

    /** Sends a request through the interceptor and returns the URL it went out with. */
    private fun sent(url: String): String {
        var seen = ""
        // The interceptor under test runs first. The second interceptor ends the chain: it records
        // the rewritten URL and returns a fixed 200 response.
        val client = OkHttpClient.Builder()
            .addInterceptor(DynamicHostInterceptor(rest.savedUrl))
            .addInterceptor(Interceptor { chain ->
                seen = chain.request().url.toString()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody()).build()
            }).build()
        // Closing the response releases its body; only the recorded URL matters.
        client.newCall(Request.Builder().url(url).build()).execute().close()
        return seen
    }

    @Test
    fun placeholderHostGoesToTheSavedSchoolUnderApiAndItsEnvironment() {
        // nothing saved yet: the request is left as it is
        assertEquals("https://no_host/environment/csrf", sent("https://no_host/environment/csrf"))

        // Only the host and "acme" are used: "sandbox" and the R query do not appear in any of the
        // rewritten URLs below.
        rest.savedUrl.saveUrl(UrlSettings("https://school.classroomhost.example/acme/sandbox?R=Bio"))
        assertEquals("https://school.classroomhost.example/api/acme/csrf", sent("https://no_host/environment/csrf"))
        // "environment" is replaced inside a segment too, and query values are kept
        assertEquals("https://school.classroomhost.example/api/acme-mm/note?roomId=r%201",
            sent("https://no_host/environment-mm/note?roomId=r%201"))
        // other hosts pass unchanged
        assertEquals("https://other.example/x?a=1", sent("https://other.example/x?a=1"))
    }
}
