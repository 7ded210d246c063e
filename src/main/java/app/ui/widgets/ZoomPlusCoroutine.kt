package app.ui.widgets

import com.brilaro.student.views.TouchableWebView

/**
 * Has the web view run the page's zoomPlus through runScriptAndUpdateState.
 */
suspend fun zoomPlus(webView: TouchableWebView) {
    webView.runScriptAndUpdateState("window.zoomPlus();")
}
