/*
 * Declares Retrofit suspend calls for chroma-key storage: its config, one file's content, and a
 * sync result for a given time. Each returns the raw Response, so callers read the status code
 * themselves.
 */
package app.remote

import api.response.RspChromakeyConfigData
import api.response.RspChromakeyFileContentData
import api.response.RspChromakeySyncData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ChromakeyStorageApi {

    @GET("environment-mm/chromakey-storage/config")
    suspend fun getConfig(): Response<RspChromakeyConfigData>

    /**
     * The name is sent URL-encoded as the name query parameter.
     */
    @GET("environment-mm/chromakey-storage/file")
    suspend fun getFile(@Query("name") name: String): Response<RspChromakeyFileContentData>

    @GET("environment-mm/chromakey-storage/sync")
    suspend fun sync(@Query("time") time: Long): Response<RspChromakeySyncData>
}
