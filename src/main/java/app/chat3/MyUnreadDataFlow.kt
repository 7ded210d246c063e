/*
 * Turns each emitted list of chat messages into a list of ChatUserTargetDataEntry, copying count,
 * userId and target per message and dropping every other field.
 */
package app.chat3

import app.chat.ChatUserTargetDataEntry
import chat.data.ChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyUnreadDataFlow(private val source:Flow<List<ChatMessage>>):Flow<List<ChatUserTargetDataEntry>> {
    override suspend fun collect(collector: FlowCollector<List<ChatUserTargetDataEntry>>) {
        source.collect {
            collector.emit(it.map { messageDbiModel -> ChatUserTargetDataEntry(messageDbiModel.count, messageDbiModel.userId, messageDbiModel.target) })
        }
    }
}
