package app.document

/**
 * Raw socket payload; nullable fields are defaulted or passed through by
 * DocumentResponseConverter.parseDocumentData.
 */
internal data class ObmeRioData(
    @JsonFieldName("fileLocation")
    val fileLocation: String?,

    @JsonFieldName("page")
    val page: Int?,

    @JsonFieldName("active")
    val active: Boolean,

    @JsonFieldName("fileMName")
    val fileMName: String?,

    @JsonFieldName("fileName")
    val fileName: String?,

    @JsonFieldName("folFileId")
    val folFileId: Int?,

    @JsonFieldName("isMedia")
    val isMedia: Boolean?,

    @JsonFieldName("selfPaced")
    val selfPaced: Boolean,
)
