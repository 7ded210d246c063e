package app.login.async

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import app.debugui.ResourceActionItem
import app.debugui.showErrorDialog
import app.log.Logger2
import app.playback3.FieldAppender
import app.util2.ErrorMapper
import com.brilaro.student.screens.login.SetupFragment
import com.brilaro.students.R
import errors.HandledLoginException
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import settings.LogSettings

class LoginErrorObserver(private val fragment: SetupFragment) : Observer<Throwable>, FunctionAdapter {
    override fun onChanged(error: Throwable) {
        // Handled login errors go back to the fragment. Any other error hides the progress, shows
        // a dialog with one OK action and is logged.
        if (error is HandledLoginException) {
            fragment.handleLoginException()
        } else {
            fragment.binding.progressLayout.progress.visibility = View.GONE
            showErrorDialog(ErrorMapper.messageFor(fragment.Z(), error), fragment.r(), ResourceActionItem(R.string.ok, null))
            // Logging happens only when the error level is enabled. A null formatted message skips
            // both the log call and the Crashlytics write.
            if (Logger2.level <= Log.ERROR) {
                val logTag = Logger2.target()
                val message = Logger2.format(logTag.method, "Login failed")
                if (message != null) {
                    val tag = logTag.tag
                    Log.e(tag, message, error)
                    Logger2.e(FieldAppender.append(LogSettings.baseName, "-E"), "$tag: $message")
                }
            }
        }
    }

    override fun getFunctionDelegate() = FunctionReferenceImpl(1, fragment, SetupFragment::class.java, "onError", "onError(Ljava/lang/Throwable;)V", 0)

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
