package api.rsp

/**
 * Every field has a default, so a Vtg can be built with no arguments.
 */
data class Vtg(
    val vtgId: Int = 0,
    val vtgDBId: Int = 0,
    val vtgName: String = ""
)
