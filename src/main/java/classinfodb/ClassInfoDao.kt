package classinfodb

import androidx.room.Dao

/**
 * The DAO of `class_info` that ClassInfoDatabase_Impl lists; no file calls a query of it.
 */
@Dao
interface ClassInfoDao
