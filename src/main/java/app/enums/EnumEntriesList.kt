/*
 * A read-only list over an array of enum constants, where membership and index lookups use each
 * constant's ordinal directly as the array index instead of scanning.
 */
package app.enums

import java.io.Serializable

/**
 * Implementation of [EnumEntries] backed by an array.
 */
internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) :
    AbstractList<T>(), EnumEntries<T>, Serializable {

    override val size: Int
        get() = entries.size

    override fun contains(element: T): Boolean {
        // Check by identity
        val ordinal = element.ordinal
        // A constant counts as present only if the slot at its ordinal holds that same instance,
        // so an out-of-range ordinal or a different constant there gives false.
        return ordinal in entries.indices && entries[ordinal] === element
    }

    override fun get(index: Int): T {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (ordinal in entries.indices && entries[ordinal] === element) ordinal else -1
    }

    override fun lastIndexOf(element: T): Int = indexOf(element)
}
