package session.connect

import android.net.Uri
import app.errors.ClassUrlParseException
import app.log.Logger2
import app.network.api.ChromakeyApi
import app.playback2.UrlSettings
import java.net.URLEncoder
import java.util.concurrent.CancellationException

class ParseClassUrlUseCase(private val appRepository: ChromakeyApi) {

    /** [parse] under the name the join-token use case calls. */
    suspend fun parse2(url: String): ParsedLink = parse(url)

    suspend fun parse(url: String): ParsedLink {
        return try {
            // A Uri.parse failure or a null result becomes ClassUrlParseException before any
            // pattern is tried.
            val incomingUri = runCatching {
                Uri.parse(url)
            }.getOrNull() ?: throw ClassUrlParseException()

            // Patterns are tried in list order and the first match wins, so the nine-character
            // code is checked before the dashed forms.
            val match = URL_PATTERNS.firstNotNullOfOrNull { it.find(url) }
            // A URL that matches no pattern is kept as given. Its display name comes from its R
            // query value, and it has no class id or owner.
            if (match == null) {
                val settings = UrlSettings(url)
                ParsedLink.FullLink(settings, null, settings.queryValueR, null)
            } else {
                val settings = UrlSettings(url)
                val classRoomResolved = appRepository.fetchRoom(
                    settings.apiBaseUrl,
                    match.groupValues[4],
                    "Default-Room"
                )
                // If the room cannot be resolved, the link keeps only the host and the two path
                // parts under https. The room code is dropped.
                if (classRoomResolved == null) {
                    val someUrl =
                        Uri.parse("https://${match.groupValues[1]}/${match.groupValues[2]}/${match.groupValues[3]}")
                    ParsedLink.BrokenLink(
                        UrlSettings(someUrl, url),
                    )
                } else {
                    // The room name is URL-encoded because it goes into the query. The join token
                    // is inserted as returned.
                    val pathUrl =
                        "https://${match.groupValues[1]}/${match.groupValues[2]}/${match.groupValues[3]}?R=${
                            URLEncoder.encode(
                                classRoomResolved.roomName,
                                "UTF-8",
                            )
                        }&j=${classRoomResolved.joinToken}"
                    val parsedUri = Uri.parse(pathUrl).buildUpon()
                    // Every incoming query parameter is appended after R and j. An incoming R or j
                    // is added as a second value and does not replace them.
                    incomingUri.queryParameterNames.forEach {
                        val value = incomingUri.getQueryParameter(it)
                        if (value != null) {
                            parsedUri.appendQueryParameter(it, value)
                        }
                    }
                    val outgoingUri = parsedUri.build()
                    ParsedLink.FullLink(
                        UrlSettings(outgoingUri, url),
                        classRoomResolved.classId,
                        classRoomResolved.displayRoomName,
                        ParticipantMicMapper(
                            classRoomResolved.owner.email,
                            classRoomResolved.owner.name,
                            classRoomResolved.owner.pictureUrl
                        ),
                    )
                }
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            // Any other failure, including the room lookup, is logged and rethrown wrapped in
            // ClassUrlParseException.
            Logger2.e(ex)
            throw ClassUrlParseException(ex)
        }
    }

    companion object {
        /**
         * Join URLs that can be resolved into a room. Each pattern captures the host (group 1),
         * two path parts (groups 2 and 3) and the room code (group 4), which is sent to the
         * app repository to look up the room.
         * The scheme is assumed to be HTTPS.
         */
        @JvmField
        val URL_PATTERNS = listOf(
            // room code of nine characters
            Regex("""https://(\S+\.classroomhost.*\.example)/([0-9.\-A-Za-z]+)/([0-9.\-A-Za-z]+)/([0-9A-Za-z]{9})"""),
            // room code of four groups of three characters
            Regex("""https://(\S+\.classroomhost.*\.example)/([0-9.\-A-Za-z]+)/([0-9.\-A-Za-z]+)/([0-9A-Za-z]{3}-[0-9A-Za-z]{3}-[0-9A-Za-z]{3}-[0-9A-Za-z]{3})"""),
            // room code of three groups of three characters
            Regex("""https://(\S+\.classroomhost.*\.example)/([0-9.\-A-Za-z]+)/([0-9.\-A-Za-z]+)/([0-9A-Za-z]{3}-[0-9A-Za-z]{3}-[0-9A-Za-z]{3})"""),
        )
    }
}
