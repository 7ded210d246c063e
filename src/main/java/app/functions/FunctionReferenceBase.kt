package app.functions

/**
 * Base of the app's bound function-reference classes (the debug menu's actions): keeps the bound
 * receiver and the reference's name data; the subclass supplies invoke.
 */
open class FunctionReferenceBase(
    val arity: Int,
    val receiver: Any?,
    val owner: Class<*>?,
    val name: String?,
    val signature: String?,
    val flags: Int,
)
