/*
 * Invoking the instance suspends on SessionDataRepository.clear and returns what it returns.
 */
package session.repositories

/**
 * Puts the session settings back to their defaults when there is nothing saved to restore.
 */
class ClearSessionSuspendLambda(private val repository: SessionDataRepository) {
    suspend operator fun invoke() = repository.clear()
}
