/*
 * Wraps a string in single quotes and leaves its contents unchanged.
 */
package app.ui.widgets

object QuoteStringFunction : (String) -> String {
    override fun invoke(s: String): String = "'$s'"
}
