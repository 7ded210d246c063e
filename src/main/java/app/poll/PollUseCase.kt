/*
 * Holds a PollsRepository but declares no members that use it.
 */
package app.poll

import app.polls.PollsRepository

class PollUseCase(
    private val pollsRepository: PollsRepository,
)
