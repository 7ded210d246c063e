/*
 * Enables or disables the consumer's track; does nothing when getTrack returns null.
 */
package app.zendanex

class ConsumerSetEnabledAction(val wrapper: AudioConsumerWrapper, val enabled: Boolean) : Function0<Unit> {
    override fun invoke() {
        val t = wrapper.consumer.getTrack()
        t?.setEnabled(enabled)
    }
}
