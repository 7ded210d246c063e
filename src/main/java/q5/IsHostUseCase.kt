/*
 * Returns the host repository's myUserHostFlow unchanged, so collectors see exactly what that flow
 * emits.
 */
package q5

import app.playback.repository.PlaybackHostRepository
import kotlinx.coroutines.flow.Flow

/** Whether this user hosts the playback room (the host id the room announces is this user's). */
class IsHostUseCase(private val hostRepository: PlaybackHostRepository) {
    operator fun invoke(): Flow<Boolean> = hostRepository.myUserHostFlow
}
