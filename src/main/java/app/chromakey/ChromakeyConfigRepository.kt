package app.chromakey

import api.rsp.ChromaKeyConfig
import app.storage.FlowPrefStore
import app.storage.PrefValue

/**
 * Persists chroma-key configuration and modification timestamp.
 */
class ChromakeyConfigRepository(
    val persistantStorage: FlowPrefStore,
) {
    val config: PrefValue<ChromaKeyConfigStore?> = persistantStorage.objectPref()
    val configTime: PrefValue<Long> = persistantStorage.longPref("chromakey:config:time")

    /** The stored configuration (config under the name the background picker reads). */
    val configStore: PrefValue<ChromaKeyConfigStore?> get() = config

    /**
     * Persist config and its modified time.
     */
    fun saveConfig(config: ChromaKeyConfig) {
        val store = ChromaKeyConfigStore(
            enabled              = config.enabled,
            allowBlur            = config.allowBlur,
            allowColor           = config.allowColor,
            allowUpload          = config.allowUpload,
            allowBuiltin         = config.allowBuiltin,
        )
        // Config and time are two separate writes, so an observer of config may read the previous
        // time before the second write lands.
        this.config.set(store)
        // The time is written after the config, so a flow reacting to the config write can see the
        // old time.
        configTime.set(config.modifiedTime)
    }
}
