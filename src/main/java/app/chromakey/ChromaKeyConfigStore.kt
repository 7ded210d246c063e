package app.chromakey

import com.google.gson.annotations.SerializedName
/**
 * Stored form of [api.rsp.ChromaKeyConfig], without its modification time.
 */
data class ChromaKeyConfigStore(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("allowBlur")
    val allowBlur: Boolean,
    @SerializedName("allowColor")
    val allowColor: Boolean,
    @SerializedName("allowUpload")
    val allowUpload: Boolean,
    @SerializedName("allowBuiltin")
    val allowBuiltin: Boolean,
)
