/*
 * Passes the content, question hash and session ID to the view model's settingsRepository
 * shareForum call.
 */
package app.qa.ui

import com.brilaro.student.screens.qa.QAViewModel

suspend fun shareQaCoroutine(viewModel: QAViewModel, content: String, questionHash: String, sessionID: String) { viewModel.settingsRepository.shareForum(content, questionHash, sessionID) }
