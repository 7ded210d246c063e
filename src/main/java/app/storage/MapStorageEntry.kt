/*
 * Gson shape that stores a map under a top-level "data" key.
 */
package app.storage

import com.google.gson.annotations.SerializedName

data class MapStorageEntry(
    @SerializedName("data") val data: Map<String, Any?>
)
