package app.storage

import app.chromakey.ChromaKeyConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ve.d_2
import ve.e_2
import ve.g_2
import ve.i_2
import ve.l_2
import ve.q_2
import ve.s_2

class FlowPrefStoreImpl(
    private val prefs: e_2,
    private val gson: Gson
) : FlowPrefStore {

    override fun booleanPref(
        key: String,
        defaultValue: Boolean
    ): FlowPref<*, *> {
        return AppPreferences.toFlowPref(
            d_2(
                key,
                defaultValue,
                prefs.c,
                prefs.a,
                prefs.b
            )
        )
    }

    override fun mapPref(key: String): FlowPref<*, *> {
        // The anonymous subclass keeps the generic Map type for Gson, which a plain class literal
        // would lose.
        val type = object : TypeToken<Map<String, Any?>>() {}.type
        val delegate = l_2(
            key,
            null,
            prefs.c,
            prefs.a,
            prefs.b
        )
        // Null maps store null rather than JSON; the reader tries the wrapped form first, then a
        // bare map.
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

    override fun longPref(key: String): FlowPref<*, *> {
        return AppPreferences.toFlowPref(
            g_2(
                key,
                0L,
                prefs.c,
                prefs.a,
                prefs.b
            )
        )
    }

    override fun nullableStringPref(key: String): FlowPref<*, *> {
        return AppPreferences.toFlowPref(
            l_2(
                key,
                null,
                prefs.c,
                prefs.a,
                prefs.b
            )
        )
    }

    override fun stringSetPref(key: String): FlowPref<*, *> {
        return AppPreferences.toFlowPref(
            s_2(
                key,
                emptySet(),
                prefs.c,
                prefs.a,
                prefs.b
            )
        )
    }

    /**
     * There is no key argument; the stored object is read and written through GsonSerializer as
     * ChromaKeyConfig, and unparsable JSON reads as null.
     */
    override fun objectPref(): FlowPref<*, *> {
        return AppPreferences.toFlowPref(
            i_2(
                GsonSerializer<ChromaKeyConfig?>(gson),
                prefs.c,
                prefs.a,
                prefs.b
            )
        )
    }

    override fun stringPref(key: String): FlowPref<*, *> {
        return AppPreferences.toFlowPref(
            q_2(
                key,
                "",
                prefs.c,
                prefs.a,
                prefs.b
            )
        )
    }
}
