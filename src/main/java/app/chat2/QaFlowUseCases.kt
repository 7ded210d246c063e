package app.chat2

/*
 * QaEventHandler decodes the forum events it listens to with these names; they are the Q&A socket
 * parsers of this package.
 */

/** ForumDeleteTopic / ForumDeleteAnswer: the deleted message's id. */
typealias IdDataResultFlowUseCase = IdDataResultParser

/** ForumToggleVerifyAnswer: the answer's id and its verified flag. */
typealias VerifiedDataFlowUseCase = VerifiedDataParser

/** ForumAddNew{Topic,Answer}[WithFile]FromServer: the new question or answer. */
typealias QaMessageFlowUseCase = QaMessageParser

/** ForumPinUnpinTopic: the question's id and its pin time (null when unpinned). */
typealias QaPairFlowUseCase = QaPairParser
