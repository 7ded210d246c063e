package interceptors

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Converts every non-IOException failure further down the chain into an IOException, so callers
 * only have to handle one exception type.
 */
class IoExceptionWrapper : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            return chain.proceed(request)
        } catch (t: Throwable) {
            when (t) {
                is IOException -> throw t
                else -> throw IOException(t)
            }
        }
    }
}
