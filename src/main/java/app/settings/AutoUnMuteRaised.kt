/*
 * Gson model that maps the key disableAutoUnmuteDalbeTo onto the property allowAnonymousChat.
 */
package app.settings

import com.google.gson.annotations.SerializedName

data class AutoUnMuteRaised(

    @SerializedName("disableAutoUnmuteDalbeTo")
    val allowAnonymousChat: Boolean? = null

)
