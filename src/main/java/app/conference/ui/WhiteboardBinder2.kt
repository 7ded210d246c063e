/*
 * Sets up a whiteboard view holder when it is created. The web view gets the download and
 * single-tap listeners, and then the bind and detach actions are registered.
 */
package app.conference.ui

import app.screen.UiState
import com.brilaro.student.databinding.FragmentWhiteboardBinding
import com.brilaro.student.views.TouchableWebView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class WhiteboardBinder2(
    private val fileDownloadListener_: Function2<String, String, Unit>,
    private val singleTapListener_: Function0<Unit>,
) : Function1<AdapterDelegateViewBindingViewHolder<UiState.UiWhiteboard, FragmentWhiteboardBinding>, Unit> {
    override fun invoke(builder_: AdapterDelegateViewBindingViewHolder<UiState.UiWhiteboard, FragmentWhiteboardBinding>): Unit {
        val webView: TouchableWebView = builder_.binding.webView
        // The listeners are set once per holder, so every item later bound to it shares the same
        // callbacks.
        webView.setOnFileDownloadListener(fileDownloadListener_)
        webView.setSingleTapListener(WhiteboardSingleTapListener(singleTapListener_))
        builder_.bind(WhiteboardBindAction(builder_))
        builder_.onViewDetachedFromWindow(WhiteboardDetachAction)
    }

}
