/*
 * Copies a map's entries into key-value pairs in iteration order; empty and one-entry maps skip
 * building an array list.
 */
package app.collections

fun <K, V> Map<out K, V>.toPairList(): List<Pair<K, V>> {
    if (size == 0) return emptyList()
    val iterator = entries.iterator()
    if (!iterator.hasNext()) return emptyList()
    val first = iterator.next()
    if (!iterator.hasNext()) return listOf(Pair(first.key, first.value))
    // Sized to the map so adding never regrows it.
    val result = ArrayList<Pair<K, V>>(size)
    result.add(Pair(first.key, first.value))
    do {
        val entry = iterator.next()
        result.add(Pair(entry.key, entry.value))
    } while (iterator.hasNext())
    return result
}
