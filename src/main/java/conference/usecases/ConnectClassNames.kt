/*
 * Forwarding extensions that give the class-connection code its own names. They cover fields of
 * the login error, user and VTG info responses, the session settings store, logging, the loads
 * started after joining and the screen dependencies. Each one wraps exactly one member or call and
 * adds no logic.
 */
package conference.usecases

import api.response.RspLoginError
import api.rsp.User
import api.rsp.VtgInfo
import session.repositories.SessionSettings

// The names the class connection reads from the room's answer and the stores it fills.

/** The server's error code of a rejected request (e.g. RESTRICTED_TO_STAFF_ONLY). */
internal val RspLoginError.code: String? get() = errorCode

/** The media-server token the room hands the user. */
internal val User.authToken: String get() = msAuthToken

/** The shared subscribe token, which the tokens repository keeps as the peer id. */
internal val User.peerId: String? get() = globalSubscribeToken

/**
 * The seating strategy, read from the response's vtgStrategy field.
 */
internal val VtgInfo.seatingStrategy get() = vtgStrategy

/**
 * Nullable: the lock flag may be absent from the response.
 */
internal val VtgInfo.isVtgLocked: Boolean? get() = vtgLocked

/** The tables of the room. */
internal val VtgInfo.tables get() = availableVtgs

/** The session flag the class connection stores (the guest flag). */
internal val SessionSettings.store get() = dataStore

/**
 * Writes the Boolean through the store's set.
 */
internal fun app.storage.MutableFlowValue.update(value: Boolean) = set(value)

/** The stored session flag as a StateFlow: the rejoin passes it on as the join's guest flag. */
internal val SessionSettings.isRecordingFlow get() = dataStore.stateView

/**
 * Logs the throwable through Logger2.e.
 */
internal fun logError(error: Throwable) = app.log.Logger2.e(error)

// The join step's names for the loads it starts once the class is connected.

internal suspend fun app.chat4.LoadQaMessagesUseCase.sessionJoinRes() = load()

/**
 * It has the same name as the Q&A loader's extension, so the join step calls sessionJoinRes on
 * both; each one just runs load.
 */
internal suspend fun app.playback.repository.PlaybackInviteLinksRepository.sessionJoinRes() = load()

internal fun ScreenDependencies.provideContext(): android.content.Context = context

internal fun ScreenDependencies.engagementRepository(): engagement.EngagementSender = engagementSender

/**
 * Suspends until the single engagement has been dispatched.
 */
internal suspend fun engagement.EngagementSender.send(engagement: engagement2.Engagement) = dispatch(engagement)
