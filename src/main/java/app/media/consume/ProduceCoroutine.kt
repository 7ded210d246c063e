/*
 * Starts producing on one send transport: audio through mediaClient first, then video through
 * mediaController, each with its own paused value and on flag.
 */
package app.media.consume

import app.zendanex.SendTransportHolder

suspend fun ProducingRepositoryImpl.produce(
        sendTransport: SendTransportHolder,
        videoProducerPaused: String,
        audioProducerPaused: String,
        audioOn: Boolean,
        videoOn: Boolean
) {
    mediaClient.produce(sendTransport, audioProducerPaused, audioOn)
    mediaController.produce(sendTransport, videoProducerPaused, videoOn)
}
