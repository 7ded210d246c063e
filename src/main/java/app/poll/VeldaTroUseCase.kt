/*
 * Only stores a VeldaTroRepository and declares no members that use it.
 */
package app.poll

import app.polls.VeldaTroRepository

class VeldaTroUseCase(
    private val veldaTroRepository: VeldaTroRepository,
)
