package app.members.participants

/**
 * Named arguments keep stuff and speaking right even though the parameter order differs.
 */
object PositionsFactory {
    operator fun invoke(
        tables: List<List<String>>,
        stuff: Map<Int, String>,
        speaking: List<List<Boolean>>
    ) = PositionsState(
        tables = tables,
        speaking = speaking,
        stuff = stuff
    )
}
