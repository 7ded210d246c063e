/*
 * Maps each chat action to the wire name of its request type, so senders do not need to reference
 * those types directly.
 */
package app.chat

/**
 * The chat requests the app sends on the class socket, by wire name.
 */
enum class ChatEvents(val eventName: String) {
    SEND_MESSAGE(ChatMessage2.value),
    EDIT_MESSAGE(RequestEditMessageType.TYPE.value),
    DELETE_MESSAGE(RequestDeleteMessageType.TYPE.value),
    APPLY_REACTION(MessageReactionApplyRequest.MESSAGE_REACTION_APPLY_REQUEST.value),
}
