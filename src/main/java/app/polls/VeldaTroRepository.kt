/*
 * Tracks the single current VeldaTro poll and exposes it as a PollState flow. Locks, answers and
 * results are maps keyed by poll id. flow combines them with current, picks the entries for
 * current's id, and yields Off when current is null.
 */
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
    val api: ChatParticipantsUseCase,
) {
    val current = MutableStateFlow<ApiVeldaTro?>(null)
    private val locks = MutableStateFlow(mapOf<String, Boolean>())
    val answers = MutableStateFlow(mapOf<String, List<String>>())
    val results = MutableStateFlow(mapOf<String, VeldaTroResultEvent>())
    /**
     * Serializes reset, setLock and setResult against one another, so their read-copy-write
     * updates do not interleave.
     */
    val lock = ReentrantLock()
    /**
     * A missing lock entry means unlocked and a missing answer means an empty list. A result
     * passes through only when its show flag is set, so a hidden result gives null.
     */
    val flow = combine(current, locks, answers, results) { poll, lockMap, answerMap, resultMap ->
        Logger2.d { "updated $poll $lockMap $answerMap $resultMap" }
        poll?.let {
            PollState.On(
                data = it,
                locked = lockMap[it.id] ?: false,
                answer = answerMap[it.id] ?: emptyList(),
                results = resultMap[it.id]?.takeIf { t ->
                    t.show
                },
            )
        } ?: PollState.Off
    }

    /**
     * Clears the four flows one at a time with current last, so collectors of flow can see partly
     * cleared On states before Off.
     */
    fun reset() {
        lock.withLock {
            answers.update { mapOf() }
            results.update { mapOf() }
            locks.update { mapOf() }
            current.update { null }
        }
    }

    /**
     * The map is copied so the new instance triggers an emission; an existing quizId has its value
     * overwritten.
     */
    fun setLock(quizId: String, isLocked: Boolean) {
        lock.withLock {
            locks.update {
                it.toMutableMap().apply {
                    set(quizId, isLocked)
                }
            }
        }
    }

    fun setResult(quizId: String, value: VeldaTroResultEvent) {
        lock.withLock {
            results.update {
                it.toMutableMap().apply {
                    set(quizId, value)
                }
            }
        }
    }
}
