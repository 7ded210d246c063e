package app.pages.content

import app.media.usecases.MediaRepositories
import app.media.usecases.VideoClipVolumeCoroutine
import app.media.usecases.VolumeDataConstructorAdapter
import app.screens.ScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import app.predicates.UsersInRoomRepository
import clip.repository.VideoClipRepository

/**
 * Use case holding the sources of the video clip content page.
 */
class VideoClipContentPageUseCase(
    val videoClipRepository: VideoClipRepository,
    val sessionRepository: MediaRepositories,
    val usersInRoomRepository: UsersInRoomRepository,
) {
    /** The class's clip page (null while no clip plays), its volume under the class's global mute. */
    fun listen(): Flow<ScreenState.VideoClip?> = combine(
        videoClipRepository.clipFlow,
        combine(
            sessionRepository.videoClipRepository.clipFlow,
            sessionRepository.deviceVolumeRepository.call(),
            sessionRepository.settings.combineState(),
            VolumeDataConstructorAdapter()::invoke,
        ).mapLatest(VideoClipVolumeCoroutine()::invoke),
        VideoClipIdsFlow(usersInRoomRepository.usersFlow),
    ) { clip, volume, userIds -> VideoClipContentPageMapping(clip, volume, userIds)() }
}
