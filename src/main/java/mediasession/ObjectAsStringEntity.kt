/*
 * Holds a parameter object as plain string content instead of typed fields.
 */
package mediasession

data class ObjectAsStringEntity(
    val content: String
)
