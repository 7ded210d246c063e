/*
 * Runs the page script window.performUndo() in this web view through evaluateAndAwait.
 */
package app.ui.widgets

import com.brilaro.student.views.TouchableWebView

suspend fun TouchableWebView.undoCommand() {
    evaluateAndAwait("window.performUndo()")
}
