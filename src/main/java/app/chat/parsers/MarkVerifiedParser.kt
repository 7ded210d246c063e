package app.chat.parsers

/** MarkVerified bodies ({id, isVerified}) are read by VerifiedDataParser. */
typealias MarkVerifiedParser = app.chat2.VerifiedDataParser
