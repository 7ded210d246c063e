/*
 * Receives background command broadcasts and hands each non-null intent to a
 * ReceivedCommandHandler that runs on the command broadcaster's coroutine scope. Before its first
 * use, the receiver injects its own fields from the Hilt application component, so onReceive must
 * call injectIfNeeded before it touches backgroundCommands.
 */
package app.debugui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.background.CommandBroadcaster
import app.background.ReceivedCommandHandler
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.Contexts
import javax.inject.Inject
import kotlinx.coroutines.launch

class BackgroundCommandReceiver : BroadcastReceiver() {
    private val lock = Any()

    @Volatile
    private var injected = false

    @Inject
    lateinit var backgroundCommands: CommandBroadcaster

    // double-checked, one-time field injection through the application's component
    protected fun injectIfNeeded(context: Context?, intent: Intent?) {
        // The volatile flag lets later broadcasts skip the lock. The second check inside the lock
        // stops two concurrent first calls from both injecting.
        if (!injected) {
            synchronized(lock) {
                if (!injected) {
                    val application = Contexts.getApplication(context!!.getApplicationContext())
                    if (application !is GeneratedComponentManager<*>) {
                        throw IllegalArgumentException(
                            String.format(
                                "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: %s",
                                application.javaClass
                            )
                        )
                    }
                    // The component must implement DialogConfigurator or this cast throws; its
                    // configure(this) is expected to set backgroundCommands.
                    val applicationComponent = application.generatedComponent() as DialogConfigurator
                    applicationComponent.configure(this)
                    injected = true
                }
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        injectIfNeeded(context,intent)
        if(intent!=null) with(backgroundCommands){
            // onReceive returns without waiting for the launched handler.
            scope.launch {
                ReceivedCommandHandler(backgroundCommands, intent).run()
            }
        }
    }
}
