/*
 * Abstract base whose subclasses run work on a SupportSQLiteDatabase through process.
 */
package app.core

import androidx.sqlite.db.SupportSQLiteDatabase
abstract class Processor {
    val code: Int = 1
    val level: Int = 2

    abstract fun process(provider: SupportSQLiteDatabase)
}
