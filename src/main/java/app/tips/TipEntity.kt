/*
 * Holds one tip: a title and its content text.
 */
package app.tips

data class TipEntity(
    val title: String,
    val content: String
)
