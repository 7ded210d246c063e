/*
 * Trims all trailing base slashes and all leading path slashes: "a//" and "/b" give "a/b".
 */
package util

/**
 * Joins URL parts with exactly one slash between them.
 */
object FieldAppender {

    @JvmStatic
    fun appendPath(baseUrl: String, path: String): String =
        baseUrl.trimEnd('/') + "/" + path.trimStart('/')
}
