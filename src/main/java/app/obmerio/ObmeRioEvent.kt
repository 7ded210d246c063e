/*
 * Immutable record of a shared file's location, page, active flag and optional file details.
 */
package app.obmerio

data class ObmeRioEvent(
    val fileLocation: String,
    val page: Int,
    val isActive: Boolean,
    val fileMName: String?,
    val fileName: String?,
    val folFileId: Int?,
    val selfPaced: Boolean?,
    val isMedia: Boolean?
)
