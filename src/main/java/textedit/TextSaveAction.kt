/*
 * Runs one window.updateText call in the board WebView, then clears focus; a dialog with no input
 * text does nothing.
 */
package textedit

import android.content.DialogInterface
import app.debugui.DialogAction
import app.debugui.getInputText
import app.ui.util.ViewUtils
import com.brilaro.student.views.TouchableWebView

/**
 * The save button of the whiteboard's text-edit dialog: the typed text replaces the text of the
 * object [id] on the board page, escaped the way TouchableWebView.NoteUpdateCallback escapes a
 * note's text.
 */
class TextSaveAction(private val webView: TouchableWebView, private val id: String) : DialogAction {
    override fun perform(dialog: DialogInterface) {
        val input = dialog.getInputText() ?: return
        // Newlines become spaces, then backslashes are doubled, then quotes are escaped: a"b gives
        // a\"b, while escaping quotes first would double the new backslash into a\\"b and end the
        // JavaScript string at the quote.
        val text = input.replace("\n", " ").replace("\\", "\\\\").replace("\"", "\\\"")
        webView.evaluateJavascript("window.updateText(\"$id\",\"$text\");", null)
        ViewUtils.resetFocus(webView)
    }
}
