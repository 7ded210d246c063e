/*
 * Resolves a join token from an explicit value, the saved class URL and the sandbox config,
 * returning an empty string when none yields one. A saved URL must exist, or the !! throws.
 */
package conference.usecases

import app.auth.GuestInfoUseCase
import session.connect.ParseClassUrlUseCase
import session.connect.UserSettingsUrlUseCase

class JoinClassTokenUseCase(
    private val joinClassTokenRepository: GuestInfoUseCase,
    private val currentClassRepository: UserSettingsUrlUseCase,
    private val tokenRepository: ParseClassUrlUseCase
) {
    suspend fun fetch(jToken: String?): String {
        val currentClass = currentClassRepository.getSavedUrl()!!
        val token = joinClassTokenRepository.getSandboxConfig()
        val link = tokenRepository.parse2(currentClass.getOriginOrUrl())


        // Precedence: any non-null jToken, even an empty one, then a non-empty J query value from
        // the parsed link, then the config token.
        val address = jToken
            ?: link.classRSPUrl.getQueryValueJ().takeUnless { it.isNullOrEmpty() }
            ?: token?.token

        return address.orEmpty()
    }
}

private fun app.playback2.UrlSettings.getOriginOrUrl(): String = originOrUrl

private fun app.playback2.UrlSettings.getQueryValueJ(): String? = queryValueJ
