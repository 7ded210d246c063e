/*
 * Function object that returns the wrapped consumer's audio level when invoked.
 */
package app.zendanex

class ConsumerAudioLevelGetter(val wrapper: AudioConsumerWrapper) : Function0<Float> {
    override fun invoke(): Float = wrapper.consumer.audioLevel
}
