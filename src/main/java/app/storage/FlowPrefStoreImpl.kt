/*
 * Builds each PrefValue from a FlowSharedPreferences preference. Most kinds pass straight through
 * AppPreferences.toFlowPref, while maps are kept as Gson JSON in a nullable string inside a
 * FlowPref. Unset keys read as false or the given default, 0, "", an empty set, or null.
 */
package app.storage

import app.chromakey.ChromaKeyConfigStore
import com.google.gson.Gson
import com.fredporciuncula.flow.preferences.FlowSharedPreferences
import com.google.gson.reflect.TypeToken

class FlowPrefStoreImpl(
    private val prefs: FlowSharedPreferences,
    private val gson: Gson
) : FlowPrefStore {

    override fun booleanPref(
        key: String,
        defaultValue: Boolean
    ): PrefValue<Boolean> {
        return AppPreferences.toFlowPref(
            prefs.getBoolean(key, defaultValue)
        )
    }

    override fun mapPref(key: String): PrefValue<Map<String, Any?>?> {
        // The TypeToken keeps the generic Map type, so the fallback read can parse a bare JSON
        // object.
        val type = object : TypeToken<Map<String, Any?>>() {}.type
        val delegate = prefs.getNullableString(key, null)
        // A write stores {"data":{...}}, and a null map stores null. Reading a bare {"a":1} gives
        // an entry whose data is null, so the second parse runs and returns {a=1.0}, because Gson
        // turns untyped numbers into Double.
        return FlowPref(
            delegate,
            { value: Map<String, Any?>? ->
                if (value == null) null
                else gson.toJson(MapStorageEntry(value))
            },
            { entry: String? ->
                // Falls back to reading a plain map stored without the wrapper entry.
                runCatching { gson.fromJson(entry, MapStorageEntry::class.java) }.getOrNull()?.data
                    ?: runCatching { MapStorageEntry(gson.fromJson(entry, type)) }.getOrNull()?.data
            },
            onSet = {}
        )
    }

    /**
     * Unset and a stored 0 read the same here; isAvailable tells them apart.
     */
    override fun longPref(key: String): PrefValue<Long> {
        return AppPreferences.toFlowPref(
            prefs.getLong(key, 0L)
        )
    }

    override fun nullableStringPref(key: String): PrefValue<String?> {
        return AppPreferences.toFlowPref(
            prefs.getNullableString(key, null)
        )
    }

    override fun stringSetPref(key: String): PrefValue<Set<String>> {
        return AppPreferences.toFlowPref(
            prefs.getStringSet(key, emptySet())
        )
    }

    /**
     * There is no key argument: the one stored object, under "chromakey:config", is read and written
     * through GsonSerializer as ChromaKeyConfigStore, and unparsable JSON reads as null.
     */
    override fun objectPref(): PrefValue<ChromaKeyConfigStore?> {
        return AppPreferences.toFlowPref(
            prefs.getNullableObject("chromakey:config", GsonSerializer<ChromaKeyConfigStore>(gson), null)
        )
    }

    override fun stringPref(key: String): PrefValue<String> {
        return AppPreferences.toFlowPref(
            prefs.getString(key, "")
        )
    }
}
