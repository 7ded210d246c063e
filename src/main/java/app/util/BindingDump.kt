package app.util

import app.log.describe
import androidx.viewbinding.ViewBinding

/** A binding's description for the logs ([describe]). */
fun ViewBinding.dump(): String = describe(this)
