package com.brilaro.student.screens.login

import android.view.View
import androidx.activity.result.IntentSenderRequest
import auth.SignInResult
import app.log.Logger2
import util.showError

class SignInLauncher(
    private val signInClient: SignInResult,
    private val fragment: SetupFragment
) : () -> Unit {

    override fun invoke() {
        try {
            // When the handler is null nothing is launched, but the verbose log below still runs.
            fragment.googleSignInHandler?.launch(
                IntentSenderRequest.Builder(
                    signInClient.pendingIntent.intentSender
                ).build()
            )
            Logger2.v("launch action's been executed")
        } catch (e: Exception) {
            // Hide the spinner on failure so the screen is not left looking busy.
            fragment.binding.progressHolder.progress.visibility = View.GONE
            val message = e.message ?: "Sign in error"
            fragment.showError(message)
            Logger2.e(e)
        }
    }

}
