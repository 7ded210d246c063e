/*
 * Keeps the List<ChatMessage> type so Gson can deserialize message lists.
 */
package app.chat2

import com.google.gson.reflect.TypeToken

class ChatMessageListToken : TypeToken<List<ChatMessage>>()
