/*
 * Turns each login response into a LoginResultContinuation and runs it in the fragment's lifecycle
 * scope through launchWhenStarted. The handling therefore waits until the fragment is at least
 * started.
 */
package app.login.async

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import api.rsp.RspLogin
import com.brilaro.student.screens.login.SetupFragment
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class LoginResultObserver(private val fragment: SetupFragment) : Observer<RspLogin>, FunctionAdapter {
    override fun onChanged(result: RspLogin) {
        val scope = fragment.lifecycleScope
        val loginResult = LoginResultContinuation(result, fragment)
        scope.launchWhenStarted { loginResult.run() }
    }

    /**
     * This reference to the fragment's onLoginResult is the whole identity for equals and
     * hashCode, so observers for the same fragment compare equal.
     */
    override fun getFunctionDelegate() = FunctionReferenceImpl(1, fragment, SetupFragment::class.java, "onLoginResult", "onLoginResult(Lcom/brilaro/network/entities/api/RspLogin;)V", 0)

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
