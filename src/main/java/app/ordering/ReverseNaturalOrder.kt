/*
 * Orders comparables in descending order through b.compareTo(a); reversed returns NaturalOrder, so
 * reversing twice gives back the original order.
 */
package app.ordering

internal object ReverseNaturalOrder : Comparator<Comparable<Any?>> {

    override fun compare(
        a: Comparable<Any?>,
        b: Comparable<Any?>
    ): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any?>> {
        return NaturalOrder
    }
}
