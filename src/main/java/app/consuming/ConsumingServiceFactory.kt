/*
 * Builds one ParticipantConsume per user by pairing a video service and an audio service that
 * share the injected socket and transport factory; only the audio side also gets the sound level
 * repository.
 */
package app.consuming

import app.media2.SoundLevelRepository
import app.media3.ParticipantConsumeFactory
import app.media3.SocketMedia
import app.zendanex.TransportFactory
import com.shazzle.codegen.daggermodules.AssistedRepository
import mediasession.ParticipantConsume

@AssistedRepository(clz = ParticipantConsumeFactory::class)
class ConsumingServiceFactory(
    private val socketMedia: SocketMedia,
    private val transportFactory: TransportFactory,
    private val soundLevelRepository: SoundLevelRepository
) : ParticipantConsumeFactory {
    /**
     * Each call creates fresh service instances.
     */
    override fun openTransport(userId: String): ParticipantConsume {
        return ParticipantConsume(
            video = VideoConsumingService(userId, socketMedia, transportFactory),
            audio = AudioConsumingService(userId, socketMedia, transportFactory, soundLevelRepository)
        )
    }
}
