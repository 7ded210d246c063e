/*
 * Carries an enabled flag, four allow flags and a modification time for chroma key.
 */
package api.rsp

data class ChromaKeyConfig(
    val enabled: Boolean,
    val allowBlur: Boolean,
    val allowColor: Boolean,
    val allowUpload: Boolean,
    val allowBuiltin: Boolean,
    val modifiedTime: Long
)
