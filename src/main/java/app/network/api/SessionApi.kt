package app.network.api

/**
 * Follows a link without reading it as a page: its redirect target or its body
 * (ProfileApi), implemented by AndroidApiRedirectUseCase.
 */
interface SessionApi {

    /** The Location the link redirects to, or null when it does not redirect. */
    suspend fun getRedirectUrl(platform: String): String?

    suspend fun getBody(platform: String): String
}
