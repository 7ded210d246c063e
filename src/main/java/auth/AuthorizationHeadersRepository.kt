/*
 * Keeps the session's cookies and CSRF token in preferences and builds request headers from them.
 * updateCookies merges parsed cookie strings into a name-keyed map, seeded once from the older
 * string set, and getHeaders falls back to that set while the map is unset.
 */
package auth

import app.log.Logger2
import app.storage.FlowPrefStore
import java.net.HttpCookie

class AuthorizationHeadersRepository(
    private val storage: FlowPrefStore
) {
    private val cookies = storage.stringSetPref("cookie") // legacy cookie strings, used while cookieMap is unset
    private val cookieMap = storage.mapPref("cookies")
    val csrfToken = storage.nullableStringPref("csrfToken")

    suspend fun clear() {
        cookieMap.setAndCommit(emptyMap())
        csrfToken.setAndCommit(null)
        cookies.setAndCommit(emptySet())
    }

    fun getHeaders(): LinkedHashMap<String, String> = linkedMapOf<String, String>().apply {
        val cookieMapValues = cookieMap.get()
        // The Cookie header is put on every call, joined with "; ", even when nothing is stored.
        put(
            "Cookie",
            (cookieMapValues?.values?.map { it.toString() }?.toSet()
                ?: cookies.get()).joinToString("; ")
        )
        csrfToken.get()?.let { put("Csrf-Token", it) }
    }

    suspend fun updateCookies(cookies: List<String>) {
        val parsed = cookies
            .flatMap { c -> HttpCookie.parse(c) }
        if (parsed.isNotEmpty()) {
            // associate keeps the last cookie per name, and putAll below replaces same-named
            // stored entries, so stored a=1 plus incoming a=2 leaves a=2.
            val newCookies = parsed.associate { it.name to it.toString() }
            val existingMap = cookieMap.get() ?: runCatching {
                // migrate deprecated cookie values
                this.cookies.get().flatMap { c -> HttpCookie.parse(c) }.associate { it.name to it.toString() }
            }.getOrNull() ?: emptyMap()

            cookieMap.setAndCommit(existingMap.toMutableMap().apply { putAll(newCookies) })
        }

        parsed.forEach { cookie ->
            Logger2.d { cookie.name }
        }
    }
}
