/*
 * Pairs a question thread with whether its subject and body auto-link text.
 */
package app.qa.ui

import app.chat.QaThreadData

data class QaQuestionItem(
    val item: QaThreadData,
    val autoLink: Boolean
)
