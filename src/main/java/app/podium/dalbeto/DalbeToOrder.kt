/*
 * Pairs an email with its numeric position in the podium order.
 */
package app.podium.dalbeto

data class DalbeToOrder(
    val email: String,
    val order: Long
)
