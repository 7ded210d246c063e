/*
 * Thread row data; current marks the selected thread, which is shown as the row's selected state.
 */
package app.qa.ui

import app.chat.QaThreadData

data class QaThreadUi(
    val item: QaThreadData,
    val current: Boolean
)
