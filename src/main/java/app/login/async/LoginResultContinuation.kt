package app.login.async

import androidx.lifecycle.viewModelScope
import api.rsp.RspLogin
import app.log.Logger2
import com.brilaro.student.screens.login.SetupFragment
import kotlinx.coroutines.launch

/**
 * Whether the terms step is shown depends only on the tnc flag.
 */
internal fun SetupFragment.loginResultContinuation(loginResult: RspLogin) {
    Logger2.d { loginResult.toString() }

    if (!loginResult.tnc) {
        //show terms and conditions
        viewModel.viewModelScope.launch {
            viewModel.showTermsCoroutine()
        }
    } else {
        //tnc already accepted
        viewModel.viewModelScope.launch {
            viewModel.afterTermsContinuation()
        }
    }
}
