package app.zendanex

/**
 * Reads the consumer's audio level, meant to run through performSafe.
 */
class ConsumerAudioLevelGetter(val wrapper: AudioConsumerWrapper) : Function0<Any?> {
    override fun invoke(): Any? = wrapper.consumer.audioLevel
}
