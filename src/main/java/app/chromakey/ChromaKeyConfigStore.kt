package app.chromakey

import nk.b_2

/**
 * Stored form of [api.rsp.ChromaKeyConfig], without its modification time.
 */
data class ChromaKeyConfigStore(
    @b_2("enabled")
    val enabled: Boolean,
    @b_2("allowBlur")
    val allowBlur: Boolean,
    @b_2("allowColor")
    val allowColor: Boolean,
    @b_2("allowUpload")
    val allowUpload: Boolean,
    @b_2("allowBuiltin")
    val allowBuiltin: Boolean,
)
