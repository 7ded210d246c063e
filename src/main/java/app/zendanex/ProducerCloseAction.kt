/*
 * Closes the producer, then sets the wrapper's closed flag, which stops later performSafe blocks.
 */
package app.zendanex

class ProducerCloseAction(val wrapper: AudioProducerWrapper) : Function0<Unit> {
    override fun invoke() {
        wrapper.producer.close()
        wrapper.closed = true
    }
}
