/*
 * Comparing b's flag against a's reverses the natural order, so true sorts before false; equal
 * flags return 0.
 */
package app.dashboard.listeners

import api.rsp.ClassListEntry

/**
 * Active classes first; the sort is stable, so classes keep the server's order otherwise.
 */
class BooleanFlagComparator : Comparator<ClassListEntry> {
    override fun compare(a: ClassListEntry, b: ClassListEntry): Int = b.active.compareTo(a.active)
}
