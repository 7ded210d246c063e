/*
 * Drives the whiteboard page inside a TouchableWebView: it sets the background when a page starts,
 * and once a real page finishes it builds a window.initialize call from the view's stored board
 * data and runs it on the view's scope. Initial objects come from data.state when that is
 * non-empty, and otherwise from history sorted by timestamp. It then replaces any earlier event
 * collector with one that turns each whiteboard action from data.events into a matching JavaScript
 * call or a modify-permission update. URL overriding is always declined, so every page loads in
 * this WebView.
 */
package com.brilaro.student.views

import android.graphics.Bitmap
import android.graphics.Color
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.coroutines.launch
import app.log.Logger2
import org.json.JSONObject
import app.whiteboard.WhiteboardAction

class TouchableWebViewClient(private val webView: TouchableWebView): WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        // White gives an opaque page, and transparent lets whatever is behind the WebView show
        // through.
        if (webView.whiteBackground) {
            webView.setBackgroundColor(Color.WHITE)
        } else {
            webView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Returning false keeps every navigation inside this WebView instead of handing the URL
        // elsewhere.
        return false
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)

        // don't run script on the blank page
        if (url == "about:blank") {
            return
        }

        Logger2.d("onPageFinished")

        val data = webView.data
        // Builds a JavaScript array literal of raw object strings. No data gives [], and a
        // non-empty state map wins over history. Otherwise history is sorted, so items with ts 5
        // and 2 come out as [data2,data1].
        val history = when {
            data == null -> {
                "[]"
            }
            // State entries follow the map's iteration order, and each value's data is inserted
            // verbatim, so it must already be valid JSON.
            data.state.isNotEmpty() -> {
                 val state = data.state
                 "[${state.toList().joinToString(separator = ",") {
                     it.second.data
                 }}]"
            }
            else -> {
                val history = data.history.sortedBy { it.ts }
                "[${history.joinToString(separator = ",") { it.data }}]"
            }
        }

        // A missing or empty transform becomes the literal null, so initialize still gets a valid
        // argument.
        val lastTransformData = data?.lastTransformData?.takeIf { it.isEmpty().not() } ?: "null"
        val options = webView.canvasOptions
        val selectedColor = webView.whiteboardControlsBinding?.currentColor?.tag as? String

        // Inside this coroutine webView.data is read again rather than the captured data, so it
        // sees whatever is stored when the coroutine runs.
        webView.scope.launch {
            // The outer quotes are stripped, leaving escaped content that the template wraps in
            // its own quotes; a null id prints as "null".
            val sessionId = webView.data?.userId?.let { quoteContent(it.toString()) }
            // escaped so that quotes in the name can't break out of the script string
            val sessionName = webView.data?.userName?.let { JSONObject.quote(it).removeSurrounding("\"") }
            val boardId = webView.data?.boardId?.let { quoteContent(it.toString()) }
            val viewMode = webView.boardSettings.forbidModifying
            // Undo history falls back to an empty object when it is missing or empty.
            val canvasEvents = webView.data?.undoState?.takeIf { it.isNotEmpty() } ?: "{}"
            // Falls back to the first palette color when the current color button carries no
            // String tag.
            val currentColor = webView.whiteboardControlsBinding?.currentColor?.tag as? String ?: TouchableWebView.COLOR_PALETTE.first()
            // Produces window.initialize('canvas', config, width, height, zoom, transform, color);
            // trimIndent strips the common indentation and the blank first and last lines.
            val code = ("\n" +
                    "                            window.initialize('canvas',{ \n" +
                    "                                    objectsList: ${history},\n" +
                    "                                    ownerUserId:\"${sessionId}\",\n" +
                    "                                    ownerUserName: \"${sessionName}\",\n" +
                    "                                    boardId: \"${boardId}\",\n" +
                    "                                    forbidModifying: ${viewMode},\n" +
                    "                                    undoHistory: ${canvasEvents}\n" +
                    "                                },\n" +
                    "                                ${options.width},\n" +
                    "                                ${options.height}, \n" +
                    "                                ${options.zoom},\n" +
                    "                                ${lastTransformData},\n" +
                    "                                \"${currentColor}\"                               \n" +
                    "                                )\n" +
                    "                        ").trimIndent()

            // Waits for initialize to return before the follow-up script, keeping the two in
            // order.
            webView.evaluateAndAwait(code)

            webView.runScriptAndUpdateState("")
        }

        // Cancelling the previous collector leaves one subscriber per page load; otherwise each
        // reload would add another and apply every action several times.
        webView.lastJob?.cancel()
        // The job is stored on the view so the next onPageFinished can cancel it.
        webView.lastJob = webView.scope.launch {
            webView.data?.events?.collect { event ->
                when (event) {
                    is WhiteboardAction.ObjectsRemoved -> {
                        // Ids become JSON string literals, so ids 7 and 9 give
                        // window.removeObjects(["7","9"]).
                        webView.evaluateAndAwait(
                            "window.removeObjects(${
                                "[${
                                    event.ids.joinToString(
                                        separator = ",",
                                        transform = { JSONObject.quote(it.toString()) }
                                    )
                                }]"
                            })"
                        )
                    }
                    is WhiteboardAction.AddShapes -> {
                        // Object data is inserted unquoted as JSON, so two shapes give
                        // window.addObjects([a,b]).
                        webView.evaluateAndAwait(
                            "window.addObjects(${
                                "[${
                                    event.objects.joinToString(
                                        separator = ",",
                                        transform = { it.data }
                                    )
                                }]"
                            })"
                        )
                    }
                    is WhiteboardAction.ObjectModified -> {
                        webView.evaluateAndAwait(
                            "window.changeObjects(${
                                "[${
                                    event.objects.joinToString(
                                        separator = ",",
                                        transform = { it.data }
                                    )
                                }]"
                            })"
                        )
                    }
                    is WhiteboardAction.ClearAll -> {
                        // Unlike the other branches, this one does not wait for the script to
                        // finish.
                        webView.evaluateJavascript("window.clearBoard()", null)
                    }
                    is WhiteboardAction.SettingsChanged -> {
                        webView.applyForbidModifying(event.forbidModifying, true)
                    }
                    else -> {
                        // skip
                    }
                }
            }
        }

        // Applies the current board setting with false, whereas live SettingsChanged events pass
        // true.
        webView.applyForbidModifying(webView.boardSettings.forbidModifying, false)
        
        // The background is set again after loading, using the same choice as onPageStarted.
        if (webView.whiteBackground) {
            webView.setBackgroundColor(Color.WHITE)
        } else {
            webView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * JSONObject.quote escapes quotes, backslashes and control characters, and stripping its outer
     * quotes leaves text that can sit inside a quoted JS string.
     */
    private fun quoteContent(value: String): String {
        return JSONObject.quote(value).removeSurrounding("\"")
    }

}
