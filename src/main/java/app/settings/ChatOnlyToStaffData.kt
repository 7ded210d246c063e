package app.settings

import com.google.gson.annotations.SerializedName

/**
 * Null means the "enableChatOnlyToStaff" key was absent.
 */
data class ChatOnlyToStaffData(

    @SerializedName("enableChatOnlyToStaff")
    val enable: Boolean? = null

) {
    /** The flag under its payload key's name. */
    val enableChatOnlyToStaff: Boolean? get() = enable
}
