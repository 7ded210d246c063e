/*
 * Wraps the string content of a chroma-key file as one field.
 */
package api.rsp

data class ChromaKeyFileContent(
    val content: String
)
