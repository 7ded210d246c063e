/*
 * Builds object labels for log lines: identityString pairs the simple class name with the hex
 * identity hash, and describe adds a ViewBinding's root label and prints null for a missing
 * binding.
 */
package app.log

import androidx.viewbinding.ViewBinding

/**
 * How log lines name an object: its simple class name and identity hash, e.g. "SurfaceViewRenderer@1b2c3d".
 */
fun Any.identityString(): String = javaClass.simpleName + "@" + Integer.toHexString(System.identityHashCode(this))

/**
 * How log lines name a view holder's binding: the binding and the root view it holds, so a recycled view can be
 * told apart from a new one.
 */
fun describe(binding: Any?): String = when (binding) {
    null -> "null"
    is ViewBinding -> binding.identityString() + " root=" + binding.root.identityString()
    else -> binding.identityString()
}
