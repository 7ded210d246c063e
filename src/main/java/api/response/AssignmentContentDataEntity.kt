package api.response

import nk.b_2

/**
 * dateCreated, fileType, fileUrl and title have no defaults; numeric ids default to 0.
 */
data class AssignmentContentDataEntity (
    @b_2("dateCreated") var dateCreated: String,
    @b_2("duration") var duration: Int = 0,
    @b_2("fileId") var fileId: Int = 0,
    @b_2("fileType") var fileType: String,
    @b_2("fileUrl") var fileUrl: String,
    @b_2("title") var title: String,
    @b_2("folFileId") var folFileId: Int = 0,
)
