package app.ui.widgets

import com.brilaro.student.views.TouchableWebView

/**
 * Has the web view run the page's zoomMinus through runScriptAndUpdateState.
 */
suspend fun zoomMinus(webView: TouchableWebView) {
    webView.runScriptAndUpdateState("window.zoomMinus();")
}
