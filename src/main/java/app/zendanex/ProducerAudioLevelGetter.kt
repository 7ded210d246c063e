/*
 * Function object that returns the wrapped producer's current audio level when invoked.
 */
package app.zendanex

class ProducerAudioLevelGetter(val wrapper: AudioProducerWrapper) : Function0<Float> {
    override fun invoke(): Float = wrapper.producer.getAudioLevel()
}
