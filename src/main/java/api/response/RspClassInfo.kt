/*
 * Gson model that pairs an ok flag with class info read from the JSON key classInfo into info.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class RspClassInfo(@SerializedName("ok")
                             val ok: Boolean,
	@SerializedName("classInfo")
                             val info: ClassInfoData)
