/*
 * Abstract CharSequence that forwards every read to an optional string; with no string, its length
 * is zero.
 */
package app.log

internal abstract class DelegatingCharSequence(private val delegate: String?) : CharSequence {
    override fun get(index: Int): Char {
        return delegate!![index]
    }

    override val length: Int
        get() = delegate?.length ?: 0

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        return delegate!!.subSequence(startIndex, endIndex)
    }

    override fun toString(): String {
        // A null delegate renders as the literal text null.
        return delegate.toString()
    }
}
