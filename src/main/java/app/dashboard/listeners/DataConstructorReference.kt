package app.dashboard.listeners

// Suspend-adapted reference to the GuestLoginData constructor.
object DataConstructorReference {
    /**
     * Wrapping the constructor lets it be called where a suspend function is needed.
     */
    val dataFactory: suspend (String, Boolean) -> GuestLoginData = ::GuestLoginData
}
