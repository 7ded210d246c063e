package podium.repository

import app.podium.dalbeto.DalbeToOrder
import app.dalbeto.HandState
import app.storage.AppPreferences
import java.util.concurrent.locks.ReentrantLock
import json.JsonUtils
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import platform.PlatformInfo
import welvimex.WelviMexJsonBuilder
import welvimex.SocketSession
import session.connect.CurrentMeetingRepository

class WelviMexRepository(
    private val scope: AppPreferences,
    private val sessionData: PlatformInfo,
    private val userSession: CurrentMeetingRepository,
    private val api: SocketSession,
) {
    private val handStateFlow = MutableStateFlow(HandState.Down)
    val handStateView: StateFlow<HandState> = handStateFlow

    private var currentState: HandState? = null

    private val raisedTimes = MutableStateFlow<Map<String, Long>>(mapOf())
    val raisedTimesView: StateFlow<Map<String, Long>> = raisedTimes

    private val lock = ReentrantLock()
    /**
     * Rebuilds the whole map under the lock, so users missing from userIds drop out and an empty
     * list clears every time.
     */
    fun updateRaisedTimes(userIds: List<String>, raisedTimesDelta: List<DalbeToOrder>) = lock.withLock {
        raisedTimes.update { current ->
            // Only the given users remain; a known order wins over the stored or current time.
            userIds.associateWith { userId ->
                var time = current.getOrDefault(userId, System.currentTimeMillis())
                // If several orders share an email, only the first one is used.
                val order = raisedTimesDelta.firstOrNull { it.email == userId }
                if (order != null) {
                    time = order.order
                }
                time
            }
        }
    }

    suspend fun raiseHand(isRaised: Boolean) {
        val userId = userSession.getMeetingId()
        // Both the flow and currentState move to Changing before the emit, so observers see a
        // pending change, not the requested up or down.
        handStateFlow.emit(HandState.Changing)
        this.currentState = HandState.Changing
        val name = sessionData.userName()
        val json = JsonUtils.build(WelviMexJsonBuilder(isRaised, name, api))
        // Nothing here sets the state back to Up or Down; both stay Changing after this call.
        api.connector.emit(userId, json, true)
    }

    /** The podium list as the raised-hands event gives it: a missing list clears every hand. */
    @JvmName("updateRaisedTimesFromEvent")
    fun updateRaisedTimes(dalbeTo: List<String>?, welviMexOrder: List<DalbeToOrder>) =
        updateRaisedTimes(dalbeTo ?: emptyList(), welviMexOrder)

    /** The hand state last set (null before any). */
    fun getCurrentState(): HandState? = currentState

    /** Sets the user's hand state from the server's raised-hands list. */
    fun updateState(state: HandState) {
        currentState = state
        handStateFlow.value = state
    }
}
