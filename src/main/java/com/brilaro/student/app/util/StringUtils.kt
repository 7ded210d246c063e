/*
 * Display helper that upper-cases only the first character of a string.
 */
package com.brilaro.student.app.util

/**
 * The result is unchanged for an empty string, since replaceFirstChar has no character to change.
 */
object StringUtils {
    /** The text with its first character in upper case, e.g. room and class names for display. */
    fun capitalize(text: String): String = text.replaceFirstChar { it.titlecase() }
}
