/*
 * Declares the typed preference handles the app reads and writes. Every method takes a key and
 * returns a PrefValue, except objectPref, which takes none.
 */
package app.storage

import app.chromakey.ChromaKeyConfigStore

interface FlowPrefStore {
    fun booleanPref(key: String, defaultValue: Boolean): PrefValue<Boolean>
    fun mapPref(key: String): PrefValue<Map<String, Any?>?>
    fun longPref(key: String): PrefValue<Long>
    fun nullableStringPref(key: String): PrefValue<String?>
    fun stringSetPref(key: String): PrefValue<Set<String>>
    fun objectPref(): PrefValue<ChromaKeyConfigStore?>
    fun stringPref(key: String): PrefValue<String>
}
