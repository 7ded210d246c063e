package api.rsp

/**
 * Every field has a default, so a Vtg can be built with no arguments.
 */
data class Vtg(
    val vtgId: Int = 0,
    val vtgDBId: Int = 0,
    val vtgName: String = ""
) {
    /** The names the class join (StudentJoinedRoom vtgId / vtgDBId) and the table choice read. */
    val id: Int get() = vtgId
    val total: Int get() = vtgId
    val tries: Int get() = vtgDBId
}
