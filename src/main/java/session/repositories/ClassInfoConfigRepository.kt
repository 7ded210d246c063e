/*
 * Fetches a room's class info from the API and caches the last successful result for getUrl. A
 * failed fetch returns null and keeps the earlier cache.
 */
package session.repositories

import android.net.Uri
import api.rsp.ClassInfoEntry
import app.network.api.ChromakeyApi
import app.playback2.UrlSettings

class ClassInfoConfigRepository(private val apiClassUseCase: ChromakeyApi) {

    var classInfoConfig: ClassInfoEntry? = null

    /** The class's help-centre link (the class menu's help entry; empty while the class gives none). */
    fun getUrl(): String = classInfoConfig?.helpCenterURL.orEmpty()

    suspend fun load(urlSettings: UrlSettings, roomName: String): ClassInfoEntry? {
        return try {
            // The room name is URL-decoded before being sent as the slug, so "a%20b" goes out as
            // "a b". The token is sent empty.
            val classInfo = apiClassUseCase.fetchRoom(
                urlSettings.apiBaseUrl,
                token = "",
                slug = Uri.decode(roomName)
            )

            classInfoConfig = classInfo

            classInfo
        } catch (th: Throwable) {
            null
        }
    }
}
