/*
 * Running it passes the stored reaction to the reactions view model's event source, which sends
 * it.
 */
package app.classroom

import com.brilaro.student.viewmodel.ReactionsViewModel
import reaction.Reaction

class SendReactionCoroutine(
    private val viewModel: ReactionsViewModel,
    private val reaction: Reaction
) {
    suspend fun run() {
        viewModel.reactionsEventSource.sendReaction(this.reaction)
    }
}
