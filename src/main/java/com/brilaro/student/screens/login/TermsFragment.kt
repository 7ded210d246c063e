/*
 * Shows the terms page from a remote-config URL in a web view and routes the agree and decline
 * buttons to the fragment-scoped SetupViewModel, whose coroutines carry out the choice.
 */
package com.brilaro.student.screens.login

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.login.async.acceptTermsContinuation
import kotlinx.coroutines.launch
import androidx.fragment.app.viewModels
import app.login.async.TermsWebViewClient as PublicPlaybackRoomsFragment
import app.login.async.TermsFragmentBase
import com.brilaro.student.databinding.TermsDialogBinding
import com.brilaro.students.R
import app.debugui.FragmentViewBindingDelegate
import app.debugui.RemoteConfigHolder
import app.ui.util.setThrottledClickListener

class TermsFragment : TermsFragmentBase(R.layout.terms_dialog) {
    val viewModel: SetupViewModel by viewModels()

    val binding: TermsDialogBinding by FragmentViewBindingDelegate(TermsDialogBinding::class.java, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The progress indicator is made visible before loading starts; nothing in this class
        // hides it again.
        binding.progressHolder.progress.visibility = View.VISIBLE
        // Scripts and DOM storage are on for the page, while file-URL pages get no access to other
        // files or origins.
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.allowUniversalAccessFromFileURLs = false;
        binding.webview.settings.allowFileAccessFromFileURLs = false;
        binding.webview.settings.domStorageEnabled = true
        binding.webview.loadUrl(RemoteConfigHolder.remoteConfig.value.getString("terms_url"))
        binding.webview.webViewClient = PublicPlaybackRoomsFragment(this@TermsFragment)

        binding.agree.setThrottledClickListener(::onAgree)
        binding.notAgree.setThrottledClickListener(::onNotAgree)
    }

    private fun onAgree(view: View) {
        // The work runs in viewModelScope, so it is not tied to the view that was clicked.
        viewModel.viewModelScope.launch { viewModel.acceptTermsContinuation() }
    }


    private fun onNotAgree(view: View) {
        viewModel.viewModelScope.launch { viewModel.declineTerms() }
    }
}
