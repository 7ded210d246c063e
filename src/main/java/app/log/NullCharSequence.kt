/*
 * CharSequence with no backing string, so its length is zero.
 */
package app.log

internal class NullCharSequence protected constructor() : DelegatingCharSequence(null)
