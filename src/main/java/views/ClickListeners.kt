package views

import android.view.View
import app.ui.util.ViewUtils

/** The throttled click (see ViewUtils.setClickListener). */
fun setClickListener(view: View, listener: View.OnClickListener) = ViewUtils.setClickListener(view, listener)
