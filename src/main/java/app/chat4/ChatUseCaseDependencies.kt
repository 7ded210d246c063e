/*
 * Bundles the chat data source, table-users use case and user repository for passing together.
 */
package app.chat4

import app.seating.CurrentTableUsersUseCase
import auth.UserDataRepository
import chat.ChatDataSource

internal class ChatUseCaseDependencies(
    val dataSource: ChatDataSource,
    val analytics: CurrentTableUsersUseCase,
    val userDataRepository: UserDataRepository
)
