package app.db

import androidx.room.Dao
import androidx.room.Insert

/**
 * Room generates the implementation; insertReads accepts any number of records in one call,
 * including none.
 */
@Dao
abstract class ReadDao {

    /**
     * Запись отметок о прочтении.
     *
     * @param users массив записей о прочтении для записи в таблицу.
     * */
    @Insert
    abstract suspend fun insertReads(vararg users: ReadDb): Unit
}
