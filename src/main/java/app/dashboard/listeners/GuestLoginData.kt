/*
 * Holds an email and guest flag, printed as Data(email=..., guest=...).
 */
package app.dashboard.listeners

data class GuestLoginData(
    val email: String,
    val guest: Boolean
) {
    override fun toString(): String = "Data(email=$email, guest=$guest)"
}
