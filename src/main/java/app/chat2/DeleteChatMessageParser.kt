package app.chat2

/** DeleteMessage bodies ({id}) are read by MessageIdParser. */
typealias DeleteChatMessageParser = MessageIdParser
