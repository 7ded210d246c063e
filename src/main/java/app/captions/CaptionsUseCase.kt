package app.captions

import app.captions.repositories.CaptionsRepository

/**
 * Holds the repository only and declares no operations of its own.
 */
class CaptionsUseCase(val captionsRepository: CaptionsRepository)
