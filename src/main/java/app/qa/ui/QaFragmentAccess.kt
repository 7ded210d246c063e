/*
 * Exposes the Q&A screen's view model and a question's details under the names other code reads.
 */
package app.qa.ui

import app.chat.QaMessageEntity
import com.brilaro.student.screens.qa.QAFragment
import com.brilaro.student.screens.qa.QAViewModel

fun QAFragment.getViewModel(): QAViewModel = viewModel

/** A question's details: the lines after its subject. */
val QaMessageEntity.body: String get() = details
