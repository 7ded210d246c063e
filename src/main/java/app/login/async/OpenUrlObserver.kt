/*
 * Opens each observed URL string by starting a VIEW intent from the setup fragment, letting the
 * system choose an app to show it.
 */
package app.login.async

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import com.brilaro.student.screens.login.SetupFragment
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class OpenUrlObserver(private val fragment: SetupFragment) : Observer<String>, FunctionAdapter {
    override fun onChanged(url: String) {
        // startActivity throws ActivityNotFoundException when no installed app can handle the
        // parsed URI.
        fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
    }

    /**
     * Equality and hash follow this reference to the fragment's openUrlInBrowser, so observers for
     * the same fragment compare equal.
     */
    override fun getFunctionDelegate() = FunctionReferenceImpl(1, fragment, SetupFragment::class.java, "openUrlInBrowser", "openUrlInBrowser(Ljava/lang/String;)V", 0)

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
