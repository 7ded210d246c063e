package app.pages.content

import app.media.usecases.MediaRepositories
import app.predicates.UsersInRoomRepository
import clip.repository.VideoClipRepository

/**
 * Use case holding the sources of the video clip content page.
 */
class VideoClipContentPageUseCase(
    val videoClipRepository: VideoClipRepository,
    val sessionRepository: MediaRepositories,
    val usersInRoomRepository: UsersInRoomRepository,
)
