/*
 * Holds a class owner's email, name and picture URL, compared by value as a data class.
 */
package session.connect

data class ClassOwner(
    val email: String,
    val name: String,
    val pictureUrl: String,
)
