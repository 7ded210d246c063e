/*
 * Passes a color and note text, as a two-argument callback, to the page's window.createNote
 * JavaScript function in the given web view.
 */
package app.ui.widgets

import com.brilaro.student.views.TouchableWebView
import org.json.JSONObject

internal class CreateNoteFunction(
    private val webView: TouchableWebView
): (String, String) -> Unit {
    override fun invoke(color: String, text: String) {
        // Newlines become spaces, then JSONObject.quote escapes the text and wraps it in quotes as
        // a string literal.
        val script = """
                     window.createNote("$color",${JSONObject.quote(text.replace("\n", " "))});                                                
                """.trimIndent()
        webView.evaluateJavascript(script, null)
    }
}
