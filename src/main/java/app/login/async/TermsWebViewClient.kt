/*
 * Keeps the terms WebView loading every link in place and hides the terms fragment's progress
 * indicator once a page finishes.
 */
package app.login.async

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import com.brilaro.student.screens.login.TermsFragment

class TermsWebViewClient(private val fragment: TermsFragment) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Returning false lets the WebView itself load each navigation rather than handing it to
        // another app.
        return false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // The indicator is touched only while the fragment is resumed, and runCatching discards
        // any exception from reaching the binding.
        if (fragment.lifecycle.currentState >= Lifecycle.State.RESUMED) {
            runCatching {
                fragment.binding.progressHolder.progress.visibility = View.GONE
            }
        }
    }
}
