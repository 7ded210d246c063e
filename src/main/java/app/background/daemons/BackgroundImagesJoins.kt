package app.background.daemons

import app.playback2.UrlSettings
import auth.UserDataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import session.repositories.SessionSettings

// What BackgroundImagesDaemon reads, under its names: the saved school link and the signed-in email as flows.

/** A stored value as it changes. */
class ObservedValue<T>(val flow: Flow<T>)

/** The saved school link (null before one is set up). */
fun SessionSettings.getDatasource(): ObservedValue<UrlSettings?> =
    ObservedValue(settingsUrl.observe().map { url -> url?.let { UrlSettings(it) } })

/** The signed-in user's email ("" when no one is signed in). */
fun UserDataRepository.getEmail(): ObservedValue<String> = ObservedValue(email.observe())

/** The school link's address, which decides the school whose backgrounds are fetched. */
val UrlSettings.baseUrl: String
    get() = originOrUrl
