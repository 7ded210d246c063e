package app.chat4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted list of user e-mails to the number of entries
 * that are not the current user's e-mail.
 */
internal class MappedChatFlow(
    private val upstream: Flow<List<String>>,
    private val dependencies: ChatUseCaseDependencies
) : Flow<Int> {
    /**
     * Each collection starts a fresh upstream collection, so every collector gets its own stream
     * of counts.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(CountCollector(collector, dependencies))
    }

    private class CountCollector(
        private val collector: FlowCollector<Int>,
        private val dependencies: ChatUseCaseDependencies
    ) : FlowCollector<List<String>> {
        /**
         * The current e-mail is read on every emission, so a change between lists is reflected in
         * the next count; an empty list emits 0.
         */
        override suspend fun emit(value: List<String>) {
            // count the entries, not including current user
            collector.emit(value.count { it != dependencies.userDataRepository.email.get() })
        }
    }
}
