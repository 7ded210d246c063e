/*
 * Single-method listener for a boolean change, implementable as a Kotlin lambda.
 */
package app.classroom

fun interface BooleanCallback {
    fun onChanged(value: Boolean)
}
