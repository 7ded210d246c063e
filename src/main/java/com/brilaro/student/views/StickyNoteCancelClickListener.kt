package com.brilaro.student.views

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ui.util.ViewUtils

/**
 * The sticky-note dialog's cancel button: the focus is reset before the dialog is dismissed.
 *
 * This is the default case of app.conference.ui.ActionClickListener (web view as argument, dialog
 * as target); that dispatcher's other cases need the conference and playback screens, which are
 * not built yet, so the whiteboard view sets this listener until they are.
 */
class StickyNoteCancelClickListener(
    private val webView: TouchableWebView,
    private val dialog: AlertDialog,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        ViewUtils.resetFocus(webView)
        dialog.dismiss()
    }
}
