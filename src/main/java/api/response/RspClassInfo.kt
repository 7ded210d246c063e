package api.response

import json.JsonFieldName

/**
 * JSON key "classInfo" maps to the Kotlin property info.
 */
data class RspClassInfo(@JsonFieldName("ok")
                             val ok: Boolean,
	@JsonFieldName("classInfo")
                             val info: ClassInfoData)
