/*
 * Returns its list unchanged and keeps the latest list in a private field, ignoring the Unit
 * argument.
 */
package app.members.participants

class UserNamesListenLambda {

    private var users: List<String>? = null

    operator fun invoke(data: List<String>, table: Unit): List<String> {
        return data.also {
            users = it
        }
    }

}
