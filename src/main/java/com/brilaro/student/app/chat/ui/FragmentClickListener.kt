/*
 * Handles a tap on the setup screen's background by hiding the keyboard for the tapped view and
 * clearing the focus from the link field.
 */
package com.brilaro.student.app.chat.ui

import android.view.View
import app.ui.util.SystemBarUtils
import com.brilaro.student.screens.login.SetupFragment

/**
 * A tap on the setup screen's background hides the keyboard and takes the focus off the fields.
 */
class FragmentClickListener(private val fragment: SetupFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        SystemBarUtils.hideKeyboardFrom(fragment.requireActivity(), view)
        fragment.binding.urlInput.clearFocus()
    }
}
