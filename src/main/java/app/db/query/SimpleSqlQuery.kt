package app.db.query

/**
 * A SQL query without any inputs.
 *
 * @param query The raw SQL query.
 */
class SimpleSqlQuery(private val query: String) : SqlQuery {

    override val sql: String
        get() = query

    /**
     * This query carries no arguments, so the statement stays unbound.
     */
    override fun bindTo(statement: SqliteProgram) {
        // Do nothing.
    }
}
