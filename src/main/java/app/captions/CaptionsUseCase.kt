package app.captions

import app.captions.repositories.CaptionsRepository
import kotlinx.coroutines.flow.Flow

/**
 * Holds the repository and maps its captions to the title text.
 */
class CaptionsUseCase(val captionsRepository: CaptionsRepository)
{
    /** The caption text ClassRoomViewModel shows as title: empty while there are no captions. */
    val title: Flow<String> = CaptionTextFlow(captionsRepository.captions)
}
