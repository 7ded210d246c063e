/*
 * Orders comparables by their own compareTo; reversed returns ReverseNaturalOrder instead of a
 * wrapping comparator.
 */
package app.ordering

internal object NaturalOrder : Comparator<Comparable<Any?>> {

    override fun compare(
        a: Comparable<Any?>,
        b: Comparable<Any?>
    ): Int {
        return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any?>> {
        return ReverseNaturalOrder
    }
}
