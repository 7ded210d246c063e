/*
 * Hides a layout on each emitted throwable and, when asked, shows an error dialog built from it.
 * The view and context are reached only through weak references set once in init, so the observer
 * does not keep them alive. If either has been collected, its step is skipped.
 */
package app.ui.error

import android.content.Context
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer
import app.debugui.ResourceActionItem
import app.debugui.WeakReferenceDelegate
import app.debugui.showErrorDialog
import app.util2.ErrorMapper
import com.brilaro.students.R
import java.lang.ref.WeakReference

/**
 * Observes throwables: hides [binding] on error and, if [showDialog] is set, shows an error dialog.
 */
class ErrorObserver(
    context: Context,
    binding: LinearLayoutCompat,
    private val showDialog: Boolean
) : Observer<Throwable> {
    private val viewRef = WeakReferenceDelegate<View>()
    private val binding: View? by viewRef
    private val contextRef = WeakReferenceDelegate<Context>()
    private val context: Context? by contextRef

    init {
        // In init the constructor parameters shadow the delegated properties, so these wrap the
        // view and context that were passed in.
        viewRef.reference = WeakReference(binding)
        contextRef.reference = WeakReference(context)
    }

    override fun onChanged(value: Throwable) {
        binding?.visibility = View.GONE
        if (showDialog) {
            // The dialog appears only while the context is still reachable; with showDialog false,
            // an error just hides the view.
            context?.let { ctx ->
                showErrorDialog(
                    ErrorMapper.toErrorDialog(
                        ctx,
                        value
                    ),
                    context,
                    ResourceActionItem(R.string.ok, null)
                )
            }
        }
    }
}
