package com.brilaro.db.clz

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of `class_info`: a class by its name and when the student last visited it.
 */
@Entity(tableName = "class_info")
data class ClassInfoDb(
    @PrimaryKey @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "last_visit") val lastVisit: Long,
)
