/*
 * Pairs a daemon's class with an instance returned as Any.
 */
package app.norvetia

interface DaemonSpec {
    fun getDaemonClass(): Class<*>
    fun getInstance(): Any
}
