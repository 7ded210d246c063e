/*
 * Holds the thread list together with the chosen thread, or null when none is chosen.
 */
package app.qa.ui

import app.chat.QaThreadData

data class QaThreadsUiData(
    val threads: List<QaThreadData>,
    val current: QaThreadData?
)
