/*
 * A callback with no effect, usable wherever a () -> Unit is required.
 */
package app.chat.ui

val NoOpCallback: () -> Unit = {}
