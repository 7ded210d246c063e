package app.network.api

/**
 * A file's address on the school's server (ProfileApi), implemented by [AndroidApiRedirectUseCase]:
 * the redirect it answers with, or its body.
 */
interface SessionApi {
    suspend fun getRedirectUrl(platform: String): String?

    suspend fun getBody(platform: String): String
}
