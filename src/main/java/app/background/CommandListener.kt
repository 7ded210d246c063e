/*
 * Decodes the WindowState carried in each intent of the shared command flow and re-emits it;
 * collecting subscribes to the source and never completes on its own.
 */
package app.background

import android.content.Intent
import com.brilaro.student.background.WindowState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect

class CommandListener(
        private val source: MutableSharedFlow<Intent>
) : Flow<WindowState> {
    override suspend fun collect(collector: FlowCollector<WindowState>) {
        source.collect {
            // Intents whose command extra is missing or cannot be read are skipped
            val command = try { it.getParcelableExtra<WindowState>("arg:command") } catch (e: Throwable) { null }
            if (command != null) {
                collector.emit(command)
            }
        }
    }

}
