package app.norvetia

/**
 * Pairs a daemon class with the instance that implements it.
 */
interface DaemonSpec {
    val daemonClass: Class<*>
    val instance: Any
}
