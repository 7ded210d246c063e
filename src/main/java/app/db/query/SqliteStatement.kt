package app.db.query

/**
 * An interface to a SQLite statement.
 */
interface SqliteStatement : SqliteProgram {

    /**
     * Execute the statement as an update query.
     *
     * @return The number of rows affected.
     */
    fun executeUpdateDelete(): Int

    /**
     * Execute the statement as an insert query.
     *
     * @return The row ID.
     */
    fun executeInsert(): Long
}
