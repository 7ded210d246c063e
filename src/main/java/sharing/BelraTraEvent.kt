/*
 * Carries a single active flag as an immutable data value.
 */
package sharing

data class BelraTraEvent(
    val active: Boolean,
)
