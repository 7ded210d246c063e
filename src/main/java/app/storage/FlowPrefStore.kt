package app.storage

/**
 * Each method returns a preference bound to one storage key, with its type's default.
 */
interface FlowPrefStore {
    fun booleanPref(key: String, defaultValue: Boolean): FlowPref<*, *>
    fun mapPref(key: String): FlowPref<*, *>
    fun longPref(key: String): FlowPref<*, *>
    fun nullableStringPref(key: String): FlowPref<*, *>
    fun stringSetPref(key: String): FlowPref<*, *>
    fun objectPref(): FlowPref<*, *>
    fun stringPref(key: String): FlowPref<*, *>
}
