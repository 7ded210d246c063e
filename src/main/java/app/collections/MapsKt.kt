/*
 * Builds insertion-ordered maps from pairs and turns them into read-only maps, picking an empty
 * map, a singleton or a LinkedHashMap by size. Each new LinkedHashMap is presized with mapCapacity
 * so filling it does not rehash.
 */
package app.collections

fun <K, V> mapOfPairs(vararg pairs: Pair<K, V>): Map<K, V> = when (pairs.size) {
    0 -> emptyMap()
    else -> {
        LinkedHashMap<K, V>(pairs.size.mapCapacity()).apply { putPairs(pairs) }
    }
}

fun <K, V> linkedMapOfPairs(vararg pairs: Pair<K, V>): LinkedHashMap<K, V> =
    LinkedHashMap<K, V>(pairs.size.mapCapacity()).apply { putPairs(pairs) }

fun <K, V> LinkedHashMap<K, V>.putPairs(pairs: Array<out Pair<K, V>>) {
    this += pairs
}

fun <K, V> ArrayList<Pair<K, V>>.putAllPairs(map: LinkedHashMap<K, V>) {
    map += this
}

fun <K, V> ArrayList<Pair<K, V>>.mapFromPairList(): Map<K, V> {
    return when (size) {
        0 -> emptyMap()
        1 -> mapOf(get(0))
        else -> LinkedHashMap<K, V>(size.mapCapacity()).also { putAllPairs(it) }
    }
}

/**
 * Any size above one returns a new copy, so later changes to this map don't show through the
 * result.
 */
fun <K, V> LinkedHashMap<K, V>.toReadOnlyMap(): Map<K, V> {
    return when (size) {
        0 -> emptyMap()
        1 -> {
            toSingletonMap()
        }
        else -> toLinkedHashMap()
    }
}

/**
 * The copy keeps this map's iteration order.
 */
fun <K, V> Map<K, V>.toLinkedHashMap(): LinkedHashMap<K, V> {
    return LinkedHashMap(this)
}

/** A hash map capacity that holds this many entries without growing (load factor 0.75). */
internal fun Int.mapCapacity(): Int = when {
    this < 3 -> this + 1
    // For example, 12 entries give 12 / 0.75 + 1 = 17, truncated to Int; counts of 2^30 or more
    // get Int.MAX_VALUE instead.
    this < (1 shl 30) -> ((this / 0.75F) + 1.0F).toInt()
    else -> Int.MAX_VALUE
}

/** The map's one entry as an immutable singleton map. */
private fun <K, V> Map<out K, V>.toSingletonMap(): Map<K, V> =
    entries.first().let { java.util.Collections.singletonMap(it.key, it.value) }
