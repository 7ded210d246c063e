package app.polls

import app.log.Logger2
import app.poll.ChatParticipantsUseCase
import app.poll2.ApiVeldaTro
import app.poll2.PollState
import app.poll2.VeldaTroResultEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class VeldaTroRepository(
    private val api: ChatParticipantsUseCase,
) {
    private val current = MutableStateFlow<ApiVeldaTro?>(null)
    private val locks = MutableStateFlow(mapOf<String, Boolean>())
    private val answers = MutableStateFlow(mapOf<String, List<Int>>())
    private val results = MutableStateFlow(mapOf<String, VeldaTroResultEvent>())
    private val lock = ReentrantLock()
    /**
     * Emits OffState while no poll is current; lock, answers and results are looked up by the
     * current poll's id, defaulting to unlocked and empty.
     */
    val flow = combine(current, locks, answers, results) { poll, lockMap, answerMap, resultMap ->
        Logger2.d { "updated $poll $lockMap $answerMap $resultMap" }
        poll?.let {
            PollState.OnState(
                data = it,
                lock = lockMap[it.id] ?: false,
                instructorAnswers = answerMap[it.id] ?: emptyList(),
                results = resultMap[it.id]?.takeIf { t ->
                    t.show
                },
            )
        } ?: PollState.OffState
    }

    /**
     * Clears every map before current, all under the same lock as the setters so updates don't
     * interleave.
     */
    fun reset() {
        lock.withLock {
            answers.update { mapOf() }
            results.update { mapOf() }
            locks.update { mapOf() }
            current.update { null }
        }
    }

    fun setLock(id: String, locked: Boolean) {
        lock.withLock {
            // Copy-and-replace keeps earlier values untouched for collectors already holding them.
            locks.update {
                it.toMutableMap().apply {
                    set(id, locked)
                }
            }
        }
    }

    fun setResult(id: String, result: VeldaTroResultEvent) {
        lock.withLock {
            results.update {
                it.toMutableMap().apply {
                    set(id, result)
                }
            }
        }
    }
}
