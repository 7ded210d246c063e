/*
 * Callback that receives a username and password pair.
 */
package app.login.async

internal interface CredentialsListener {
    fun onCredentials(username: String, password: String)
}
