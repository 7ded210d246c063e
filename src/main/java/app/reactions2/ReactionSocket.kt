/*
 * Injectable holder exposing the server connection used to push reactions.
 */
package app.reactions2

import app.download.ServerConnectionRepository
import javax.inject.Inject

class ReactionSocket @Inject constructor(val baseSocketConnector: ServerConnectionRepository)
