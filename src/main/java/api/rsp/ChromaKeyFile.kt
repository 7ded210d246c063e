/*
 * Pairs a chroma-key file name with a Long time value.
 */
package api.rsp

data class ChromaKeyFile(
    val name: String,
    val time: Long
)
