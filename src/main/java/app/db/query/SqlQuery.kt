package app.db.query

/**
 * Represents a query to be run against a database.
 */
interface SqlQuery {

    /**
     * @return The SQL statement.
     */
    val sql: String

    /**
     * Called before the query is executed in order to bind all of the arguments to the final
     * statement.
     *
     * @param statement The query to bind arguments to.
     */
    fun bindTo(statement: SqliteProgram)
}
