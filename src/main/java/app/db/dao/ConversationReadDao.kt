/*
 * Declares one suspend write that stores an array of read marks.
 */
package app.db.dao

abstract class ConversationReadDao {

    abstract suspend fun insertReads(reads: Array<out MessageReadDb>)
}
