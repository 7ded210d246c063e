/*
 * Holds a single link string as an immutable data value.
 */
package sharing

data class SharedMiroData(
    val link: String,
)
