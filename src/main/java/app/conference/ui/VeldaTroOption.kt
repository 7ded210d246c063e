/*
 * Value holder for one option; data-class equality compares all six fields.
 */
package app.conference.ui

data class VeldaTroOption(
    val pollId: String,
    val index: Int,
    val title: String,
    val enabled: Boolean,
    val selected: Boolean,
    val answer: Boolean
)
