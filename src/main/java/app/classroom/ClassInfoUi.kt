package app.classroom

/**
 * UI state with information about the class
 *
 * @param className - name of class
 * @param tableName - name of the table
 * @param participants - number of participants in class
 * @param tables - number of tables in class
 *
 */
data class ClassInfoUi(
        val className: String,
        val tableName: String,
        val participants: Int,

        val tables: Int
)
