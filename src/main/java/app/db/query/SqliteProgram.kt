package app.db.query

import java.io.Closeable

/**
 * An interface for binding parameters to a compilable SQLite statement.
 */
interface SqliteProgram : Closeable {

    /**
     * Bind a long value to an index in the query.
     *
     * @param index The index of the query.
     * @param value The value to bind to the statement.
     */
    fun bindLong(index: Int, value: Long)

    /**
     * Bind a double value to an index in the query.
     *
     * @param index The index of the query.
     * @param value The value to bind to the statement.
     */
    fun bindDouble(index: Int, value: Double)

    /**
     * Bind a String value to an index in the query.
     *
     * @param index The index of the query.
     * @param value The value to bind to the statement.
     */
    fun bindString(index: Int, value: String)

    /**
     * Bind a byte array to an index in the query.
     *
     * @param index The index of the query.
     * @param value The value to bind to the statement.
     */
    fun bindBlob(index: Int, value: ByteArray)

    /**
     * Bind a NULL value to an index in the query.
     *
     * @param index The index of the query.
     */
    fun bindNull(index: Int)
}
