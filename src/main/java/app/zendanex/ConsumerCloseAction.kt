/*
 * Closes the consumer, then marks the wrapper closed so that performSafe returns fallbacks
 * afterward.
 */
package app.zendanex

class ConsumerCloseAction(val wrapper: AudioConsumerWrapper) : Function0<Unit> {
    override fun invoke() {
        wrapper.consumer.close()
        wrapper.closed = true
    }
}
