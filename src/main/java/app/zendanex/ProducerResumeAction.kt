/*
 * Resumes the wrapped producer and leaves the closed flag untouched.
 */
package app.zendanex

class ProducerResumeAction(val wrapper: AudioProducerWrapper) : Function0<Unit> {
    override fun invoke() {
        wrapper.producer.resume()
    }
}
