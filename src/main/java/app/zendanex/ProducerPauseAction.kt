/*
 * Pauses the wrapped producer and leaves the closed flag untouched.
 */
package app.zendanex

class ProducerPauseAction(val wrapper: AudioProducerWrapper) : Function0<Unit> {
    override fun invoke() {
        wrapper.producer.pause()
    }
}
