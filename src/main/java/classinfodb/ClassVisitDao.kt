package classinfodb

import androidx.room.Dao

/**
 * The DAO of the class visits (`class_info.last_visit`) that ClassInfoDatabase_Impl lists; no file calls a query of it.
 */
@Dao
interface ClassVisitDao
