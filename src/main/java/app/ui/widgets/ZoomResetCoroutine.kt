package app.ui.widgets

import com.brilaro.student.views.TouchableWebView

/**
 * Has the web view run the page's zoomReset through runScriptAndUpdateState.
 */
suspend fun zoomReset(webView: TouchableWebView) {
    webView.runScriptAndUpdateState("window.zoomReset();")
}
