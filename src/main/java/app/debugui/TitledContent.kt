/*
 * Optional message and title. showErrorDialog applies each only when it is non-null.
 */
package app.debugui

interface TitledContent {
    fun getMessage(): CharSequence?
    fun getTitle(): CharSequence?
}
