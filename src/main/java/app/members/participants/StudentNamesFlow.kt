/*
 * For each upstream StudentPanelData, emits the user ids of its participants that also appear in
 * its panel list. The ids stay in participant order.
 */
package app.members.participants

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StudentNamesFlow(private val upstream: Flow<StudentPanelData>) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        upstream.collect {
            val participants = it.participants.map { user -> user.userId }
            collector.emit(participants.filter { s -> s in it.panel })
        }
    }
}
