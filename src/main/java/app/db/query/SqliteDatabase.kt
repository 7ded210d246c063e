package app.db.query

import android.database.Cursor
import android.database.SQLException
import android.os.CancellationSignal

import java.io.Closeable

/**
 * A public interface to a SQLite database.
 */
interface SqliteDatabase : Closeable {

    /**
     * Compiles a statement.
     *
     * @param statement The statement to compile.
     * @return Statement to execute.
     */
    fun compileStatement(statement: String): SqliteStatement

    /**
     * Execute a raw SQL string.
     *
     * @param sql The SQL to execute.
     * @throws SQLException if the SQL cannot be executed.
     */
    @Throws(SQLException::class)
    fun execSQL(sql: String)

    /**
     * @return Whether the database is currently in a transaction.
     */
    fun inTransaction(): Boolean

    /**
     * @return Whether the database is open.
     */
    fun isOpen(): Boolean

    /**
     * @return Whether write ahead logging is enabled.
     */
    fun isWriteAheadLoggingEnabled(): Boolean

    /**
     * Begin a transaction.
     */
    fun beginTransaction()

    /**
     * Marks the current transaction as successful.
     */
    fun setTransactionSuccessful()

    /**
     * Ends the current transaction.
     */
    fun endTransaction()

    /**
     * Run a query against the database.
     *
     * @param query The SqlQuery to run.
     * @return The resulting Cursor.
     */
    fun query(query: SqlQuery): Cursor

    /**
     * Runs a query against the database. Uses the given cancellationSignal for cancellation.
     *
     * @param query The SqlQuery to run.
     * @param cancellationSignal The signal used to cancel the query.
     * @return The resulting Cursor.
     */
    fun queryWithSignal(query: SqlQuery, cancellationSignal: CancellationSignal): Cursor

    /**
     * Yields this database if it is contended.
     */
    fun yieldIfContended()
}
