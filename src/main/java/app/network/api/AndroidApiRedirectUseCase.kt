/*
 * Implements SessionApi by calling ProfileApi.getUserDetails and either reading the Location
 * header from the raw response or returning the body as text. A non-success raw status throws
 * IOException carrying the error body text.
 */
package app.network.api

import app.remote.ProfileApi
import com.shazzle.codegen.daggermodules.AssistedRepository
import java.io.IOException

@AssistedRepository(clz = SessionApi::class)
class AndroidApiRedirectUseCase(private val apiUrl: ProfileApi) : SessionApi {
    override suspend fun getRedirectUrl(platform: String): String? {
        val firstResponse: retrofit2.Response<okhttp3.ResponseBody> = apiUrl.getUserDetails(platform)
        val raw = firstResponse.raw()
        if (!raw.isSuccessful) {
            val msg: String? = firstResponse.errorBody()?.string()
            throw IOException(msg)
        }
        // Returns null when the response has no Location header.
        return raw.header("Location")
    }

    override suspend fun getBody(platform: String): String {
        val response = apiUrl.getUserDetails(platform)
        if (!response.raw().isSuccessful) {
            throw IOException(response.errorBody()?.string())
        }
        return response.body()!!.string()
    }
}
