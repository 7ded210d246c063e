/*
 * Gson model for the optional anonymous-chat flag; null when the key is absent.
 */
package app.settings

import com.google.gson.annotations.SerializedName

data class AnonymousChat(

    @SerializedName("allowAnonymousChat")
    val allowAnonymousChat: Boolean? = null
)
