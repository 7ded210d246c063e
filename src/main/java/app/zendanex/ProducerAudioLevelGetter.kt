package app.zendanex

/**
 * Reads the producer's audio level, meant to run through performSafe.
 */
class ProducerAudioLevelGetter(val wrapper: AudioProducerWrapper) : Function0<Any?> {
    override fun invoke(): Any = wrapper.producer.getAudioLevel()
}
