/*
 * Builds the avatar for a user: a picture URL with optional auth headers, an initials badge, or
 * the anonymous avatar. getAvatar chooses the source by email, either the signed-in user's stored
 * profile or the participant repositories, and create parses the picture string; any exception
 * while parsing falls back to initials.
 */
package app.participants2

import auth.AuthorizationHeadersRepository
import auth.UserDataRepository
import avatar.UserAvatarInfo
import kotlinx.coroutines.runBlocking
import participant.state.ParticipantDataRepository
import session.connect.UserSettingsUrlUseCase
import java.net.URLEncoder

/**
 * Encodes one URL path segment: null becomes "null", "." and ".." throw, and form-style "+"
 * becomes %20, so "a b" gives "a%20b".
 */
private fun pathSegment(value: String?): String {
    val text = value.toString()
    require(text != "." && text != "..")
    return URLEncoder.encode(text, "UTF-8").replace("+", "%20")
}

/**
 * An empty url gives initials, and headers only reach the Url case.
 */
private fun avatarSettings(
    url: String,
    displayName: String,
    headers: Map<String, String> = emptyMap()
): UserAvatarInfo =
    if (url.length > 0) {
        UserAvatarInfo.Url(url, displayName, headers)
    } else {
        UserAvatarInfo.Initials(displayName)
    }

class UserAvatarUseCase(
    private val participantDataRepository: ParticipantDataRepository,
    private val userDataRepository: UserDataRepository,
    private val authorizationHeadersRepository: AuthorizationHeadersRepository,
    private val userSettingsUrlUseCase: UserSettingsUrlUseCase
) {
    fun create(
        name: String?,
        avatarPicture: String?
    ): UserAvatarInfo {
        // Initials come from dropping hyphens, splitting on spaces, skipping words that start with
        // "(", joining and uppercasing the first letters, then cutting to two; "Mary-Ann Lee
        // (guest)" gives "ML", and a null or blank name gives "NN".
        val displayName = (name
            ?.replace("-", "")
            ?.split(' ')
            ?.filterNot { it.startsWith("(") }
            ?.mapNotNull { it.firstOrNull() }
            ?.joinToString("")
            ?.uppercase()
            ?.ifEmpty { "NN" }
            ?: "NN")
            .take(2)
        if (avatarPicture.isNullOrEmpty()) {
            return UserAvatarInfo.Initials(displayName)
        }
        // Pictures are either a plain URL or "<source>:key=value&key=value"
        return runCatching {
            val x = avatarPicture.indexOf(":")
            if (x != -1) {
                val prefix = avatarPicture.substring(0, x)
                when (prefix) {
                    "upload" -> {
                        val params = avatarPicture.substring(x + 1)
                        // Blocks this thread to read the saved settings; a null result throws and
                        // ends in initials.
                        val settings = runBlocking { userSettingsUrlUseCase.getSavedUrl() }!!
                        // A "uid" or "time" entry without "=" makes get(1) throw, giving initials;
                        // an absent key puts "null" in the path.
                        val uriParams = params.split("&").map { it.split("=") }
                        val uid = uriParams.firstOrNull { it[0] == "uid" }
                        val time = uriParams.firstOrNull { it[0] == "time" }
                        val protocol = settings.scheme
                        val server = settings.host
                        val pictureUrl =
                            "$protocol://$server/api/${settings.client}-mm/avatar/${pathSegment(uid?.get(1))}/${pathSegment(time?.get(1))}"
                        avatarSettings(
                            url = pictureUrl,
                            displayName = displayName,
                            headers = authorizationHeadersRepository.getHeaders()
                        )
                    }
                    "multiavatar" -> {
                        val params = avatarPicture.substring(x + 1)
                        val uriParams = params.split("&").map { it.split("=") }
                        val seed = uriParams.firstOrNull { it[0] == "seed" }
                        // An absent seed key puts "null" in the address.
                        val pictureUrl = "https://api.multiavatar.com/${seed?.get(1)}.png"
                        avatarSettings(pictureUrl, displayName)
                    }
                    else -> avatarSettings(avatarPicture, displayName)
                }
            } else avatarSettings(avatarPicture, displayName)
        }.getOrNull() ?: UserAvatarInfo.Initials(displayName)
    }

    /** The avatar of [email] when no participant id is at hand (the current user's own avatar). */
    fun getAvatar(email: String): UserAvatarInfo = getAvatar(email, null)

    fun getAvatar(email: String, id: String?): UserAvatarInfo =
        when {
            // The signed-in user's own email uses the stored profile rather than participant data.
            email == userDataRepository.email.get() ->
                create(avatarPicture = userDataRepository.avatar.get(), name = userDataRepository.name.get())
            // Emails containing "anonymousqa" get the anonymous avatar, unless they match the
            // signed-in user's email first.
            email.contains("anonymousqa") -> UserAvatarInfo.Anonymous
            else -> create(
                participantDataRepository.getDisplayName(email, id),
                participantDataRepository.getPicture(email)
            )
        }
}

/** The school's environment (the link's first path segment), as the avatar address names it. */
private val app.playback2.UrlSettings.client: String
    get() = firstPathSegment
