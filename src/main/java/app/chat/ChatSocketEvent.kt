/*
 * Enum that reuses each forum post type's wire name, so the two always match.
 */
package app.chat

/**
 * The Q&A (forum) posts the app sends on the class socket, by wire name.
 */
enum class ChatSocketEvent(val eventName: String) {
    QUESTION(ForumAddNewTopicType.TYPE.value),
    REPLY(ForumAddNewAnswerType.TYPE.value),
}
