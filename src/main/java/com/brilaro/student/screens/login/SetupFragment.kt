/*
 * Runs the setup and sign-in screen, where a school link is entered or scanned, or a user signs in
 * with Google One Tap or as a guest. onViewCreated hands clicks and text changes to small listener
 * objects built around this fragment, and routes each view model LiveData to an observer that
 * updates the binding. oneTapClient and googleSignInHandler are created in onViewCreated and
 * cleared in onDestroyView, and startGoogleSignIn depends on both. Credentials and OIDC codes
 * first post the loading flag, then run their result coroutine on Dispatchers.IO in
 * viewModelScope.
 */
package com.brilaro.student.screens.login

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.playback2.UrlSettings
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.login.async.VerifyClickListener
import app.login.async.GuestSignInClickListener
import app.login.async.ApplyClickListener
import com.brilaro.student.app.chat.ui.FragmentClickListener
import com.brilaro.student.app.chat.ui.PasteClickListener
import app.login.async.QrScanClickListener
import app.debugui.AppUpdateHelper
import app.debugui.DebugMenu
import app.debugui.FragmentViewBindingDelegate
import app.login.async.AddAccountClickListener
import app.login.async.CancelDialogListener
import app.login.async.CancelListener
import app.login.async.CredentialsListener
import app.login.async.DebugMenuLongClickListener
import app.login.async.DismissDialogListener
import app.login.async.EditTextSetter
import app.login.async.SecondFunctionTextWatcher as EnvironmentTextWatcher
import app.login.async.LinkErrorRenderer as ErrorObserver
import app.login.async.FunctionSuccessListener
import app.login.async.GuestButtonVisibilityObserver
import app.login.async.FunctionTextWatcher as HostnameTextWatcher
import app.login.async.LambdaSuccessListener
import app.login.async.LoadingVisibilityObserver
import app.login.async.MessageListener
import app.login.async.ProgressVisibilityObserver
import app.login.async.QrFailureListener
import app.login.async.SetupErrorListener
import app.login.async.SetupFragmentBase
import app.login.async.SetupInputListener
import app.login.async.LoginResultObserver as SetupResultObserver
import app.login.async.SetupStateObserver
import app.login.async.LoginErrorObserver as StatusObserver
import app.login.async.TabClickListener
import app.login.async.UrlTextWatcher
import app.login.async.OpenUrlObserver as ValidationObserver
import app.ui.util.runWhenStarted
import app.ui.util.setEnabledWithAlpha
import app.ui.util.setThrottledClickListener
import com.brilaro.student.databinding.FragmentSetupBinding
import com.brilaro.students.R
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.codescanner.GmsBarcodeScanner
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.Logger2

@AndroidEntryPoint
class SetupFragment : SetupFragmentBase(R.layout.fragment_setup), CredentialsListener, MessageListener {

    /**
     * The view model is scoped to the fragment, so its LiveData and any coroutine in its
     * viewModelScope outlive a recreated view.
     */
    val viewModel: SetupViewModel by viewModels()
    val binding: FragmentSetupBinding by FragmentViewBindingDelegate(FragmentSetupBinding::class.java, this)

    @Inject
    lateinit var debugMenu: DebugMenu

    @Inject
    lateinit var appUpdateHelper: AppUpdateHelper

    /**
     * Releasing the launcher and dropping the client here lets the next onViewCreated register
     * fresh ones for the new view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        oneTapClient = null
        googleSignInHandler?.unregister()
        googleSignInHandler = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.configurationTabView.setOnViewSelectListener(TabClickListener(this))

        binding.verifyButton.setThrottledClickListener(VerifyClickListener(this))
        binding.applyButton.setThrottledClickListener(ApplyClickListener(this))
        binding.guestButton.setThrottledClickListener(GuestSignInClickListener(this))
        binding.contentLayout.setThrottledClickListener(FragmentClickListener(this, 4))
        binding.pasteButton.setThrottledClickListener(PasteClickListener(this, 3))
        // With no activity the client stays null, and startGoogleSignIn then only logs and issues
        // no request.
        oneTapClient = activity?.let { Identity.getSignInClient(it) }
        // registerForActivityResult must be called before the fragment reaches STARTED, and
        // onViewCreated meets that. A cancelled or failed intent makes
        // getSignInCredentialFromIntent throw, and runCatching turns that into a null token for
        // onGoogleResult.
        googleSignInHandler = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            // Result of the One Tap sign-in intent
            viewModel.onGoogleResult(runCatching { oneTapClient?.getSignInCredentialFromIntent(result.data)?.googleIdToken }.getOrNull())
        }
        binding.urlInput.addTextChangedListener(UrlTextWatcher(this))

        // The same SetupInputListener receives edits from both the host and environment fields.
        val inputListener = SetupInputListener(this)
        binding.hostnameInput.addTextChangedListener(HostnameTextWatcher(inputListener))
        binding.environmentInput.addTextChangedListener(EnvironmentTextWatcher(inputListener))

        viewModel.showGuestButton.observe(viewLifecycleOwner, GuestButtonVisibilityObserver(this))

        viewModel.urlSettings.observe(viewLifecycleOwner, this::onUrlSettings)
        // loading has two observers, and both run on every change.
        viewModel.loading.observe(viewLifecycleOwner, ProgressVisibilityObserver(this))
        viewModel.supportLinks.observe(viewLifecycleOwner, SetupStateObserver(this))
        viewModel.loading.observe(viewLifecycleOwner, LoadingVisibilityObserver(this))

        viewModel.setupResult.observe(viewLifecycleOwner, SetupResultObserver(this))

        viewModel.errorMessage.observe(viewLifecycleOwner, ErrorObserver(this))
        viewModel.appStatusMessage.observe(viewLifecycleOwner, StatusObserver(this))
        viewModel.isCornerMode.observe(viewLifecycleOwner, ValidationObserver(this))

        // The callback is tied to the view's lifecycle, so it is removed with the view. While it
        // is active, back closes the whole activity and does not pop this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        viewModel.isPasteEnabled.observe(viewLifecycleOwner, EditTextSetter(this)
        )
        // The QR button reacts to a long press and, separately, to a throttled tap.
        binding.qrButton.setOnLongClickListener(DebugMenuLongClickListener(this))
        binding.qrButton.setThrottledClickListener(QrScanClickListener(this))
    }

    /**
     * postValue may be called from any thread. The work runs in viewModelScope on IO, so it
     * continues if this view is destroyed first.
     */
    override fun onCredentials(token: String, relayState: String) {
        viewModel.isLoading.postValue(true)
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            samlResultCoroutine(viewModel,token, relayState)

        }
    }

    /**
     * Below RESUMED the call is dropped, not deferred. true shows the verify layout and selects
     * tab 0, and false shows the apply layout and selects tab 1.
     */
    fun updateLoadingState(loading: Boolean) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            binding.verifyLayout.visibility = if (loading) View.VISIBLE else View.GONE
            binding.applyLayout.visibility = if (loading) View.GONE else View.VISIBLE
            binding.configurationTabView.selectTabAt(if (loading) 0 else 1)
        }
    }

    /**
     * The null checks only log. The safe call below skips the request when the client is missing.
     * The ID token option asks only for accounts already authorized for the web client id.
     */
    fun startGoogleSignIn() {
        binding.progressBinding.progress.visibility = View.VISIBLE
        val activity = this.activity ?: return
        if (oneTapClient == null) {
            Logger2.e(NullPointerException("oneTapClient seems to be null '$oneTapClient'"))
        }
        if (googleSignInHandler == null) {
            Logger2.e(NullPointerException("googleSignInHandler seems to be null '$googleSignInHandler'"))
        }
        oneTapClient?.beginSignIn(
            BeginSignInRequest.builder()
                .setPasswordRequestOptions(
                    BeginSignInRequest.PasswordRequestOptions.builder()
                        .setSupported(true)
                        .build()
                )
                .setGoogleIdTokenRequestOptions(
                    BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                        .setSupported(true)
                        .setServerClientId(getString(R.string.web_client_id))
                        .setFilterByAuthorizedAccounts(true)
                        .build()
                )
                .build()
        )?.addOnSuccessListener(activity, FunctionSuccessListener {
                // Listeners registered with an activity run on the main thread and are removed
                // when that activity stops.
                result: BeginSignInResult ->
            runWhenStarted {
                // Launching can throw, for instance when the launcher is not registered. The error
                // is shown through errorMessage and is not rethrown.
                try {
                    googleSignInHandler?.launch(
                        IntentSenderRequest.Builder(result.pendingIntent.intentSender).build()
                    )
                } catch (e: Exception) {
                    viewModel.errorMessage.value = getString(R.string.web_auth_failed)
                    Logger2.e(e)
                }
            }
        })?.addOnFailureListener(activity, SetupErrorListener(this))
    }

    /**
     * Logs the code only at level 2 or lower, and only when the formatted message is non-null. It
     * then follows the same loading-then-IO path as onCredentials.
     */
    override fun onMessage(code: String) {
        if (Logger2.level <= 2) {
            val logTag = Logger2.target()
            val message = Logger2.format(logTag.method, "code: $code")
            if (message != null) {
                Logger2.v(logTag.tag, message)
            }
        }
        viewModel.isLoading.postValue(true)
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            oidcResultCoroutine(viewModel,code)
        }
    }


    /**
     * The Task returned by startScan is not kept, which is why the lint check is suppressed.
     */
    @SuppressLint("CheckResult")
    fun startQrScan(scanner: GmsBarcodeScanner) {
        scanner.startScan().addOnSuccessListener(
            LambdaSuccessListener { barcode: Barcode ->
                val token = barcode.displayValue ?: ""
                // A barcode with no display value still sends an empty token. viewModelScope runs
                // this on the main dispatcher by default.
                viewModel.viewModelScope.launch {
                    viewModel.handleInputToken(token)
                }
            }).addOnCanceledListener(CancelListener()).addOnFailureListener(QrFailureListener(this))
    }

    /**
     * Both fields must be non-empty. Spaces count, so " " and "a" enable the button, while "a" and
     * "" do not.
     */
    fun updateApplyButton() {
        binding.applyButton.setEnabledWithAlpha(binding.hostnameInput.text.toString().isNotEmpty() && binding.environmentInput.text.toString().isNotEmpty())
    }

    /**
     * Any character in the URL field, spaces included, enables verify.
     */
    fun updateVerifyButton() {
        binding.verifyButton.setEnabledWithAlpha(binding.urlInput.text.toString().isNotEmpty())
    }


    /**
     * A function object that reports a One Tap failure. It is built from the fragment and the
     * exception it carries.
     */
    class SignInErrorAction(
        private val fragment: SetupFragment,
        private val exception: Exception
    ) : () -> Unit {
        override fun invoke() {
            with(fragment) {
                binding.progressBinding.progress.visibility = View.GONE
                val exceptionMessage = exception.message ?: ""
                // A message containing this status text leads to a prompt that offers to add a
                // Google account. Any other message, including the empty text used for a null
                // message, is shown as is.
                if (exceptionMessage.contains("16: Cannot find a matching credential")) {
                    // Without a context no dialog appears, but the error is still logged below.
                    context?.let {
                        AlertDialog.Builder(it)
                            .setTitle(R.string.title_warning)
                            .setMessage(R.string.do_you_have_google_account_on_this_device)
                            .setNegativeButton(android.R.string.cancel, DismissDialogListener())
                            .setPositiveButton(R.string.create, AddAccountClickListener(this))
                            .create()
                            .show()
                    }
                } else context?.let {
                    AlertDialog.Builder(it)
                        .setTitle(R.string.title_warning)
                        .setMessage(exceptionMessage)
                        .setPositiveButton(android.R.string.ok, CancelDialogListener())
                        .create()
                        .show()
                }
                // The stack trace is logged only at level 6 or lower, and only when formatting
                // returns a message.
                if (Logger2.level <= 6) {
                    val logTag = Logger2.target()
                    val stackTraceString = Logger2.stackTraceString(exception)
                    val message = Logger2.format(logTag.method, stackTraceString)
                    if (message != null) {
                        Logger2.e(logTag.tag, message)
                    }
                }
            }
        }
    }

    /**
     * The callback is enabled from construction, so it captures back presses as soon as it is
     * added.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            activity?.finish()
        }
    }

    /** The update check the setup steps run first, under the name they call it by. */
    val appUpdateFlowUseCase: AppUpdateHelper get() = appUpdateHelper

    /** A saved school link fills the host and environment fields. */
    fun onUrlSettings(urlSettings: UrlSettings) {
        // setText fires the text watchers added in onViewCreated, just as typing would.
        binding.hostnameInput.setText(urlSettings.host)
        binding.environmentInput.setText(urlSettings.firstPathSegment)
    }

    /** A sign-in failure already shown its own way: only the spinner goes. */
    fun handleLoginException() {
        binding.progressBinding.progress.visibility = View.GONE
    }

    /** The name dialog's done button: the guest signs in under the name typed. */
    fun doneAction(dialog: DialogInterface) {
        // If any step finds nothing, for example the dialog is not an AlertDialog or has no
        // edit_text, the name is empty. Input "  x  " becomes "x".
        val name = (dialog as? AlertDialog)?.findViewById<EditText>(R.id.edit_text)?.text?.toString()?.trim().orEmpty()
        // The dialog is dismissed before checking, so a blank name closes it without signing in.
        dialog.dismiss()
        if (name.isNotEmpty()) viewModel.signInAsGuest(name)
    }

    fun cancelAction(dialog: DialogInterface) {
        dialog.dismiss()
    }

    /**
     * Both fields are set in onViewCreated and cleared in onDestroyView, so outside a live view
     * they are null.
     */
    var oneTapClient: SignInClient? = null
    var googleSignInHandler: ActivityResultLauncher<IntentSenderRequest>? = null
}
