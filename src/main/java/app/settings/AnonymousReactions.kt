/*
 * Gson model that maps the payload key anonymousReactions onto the property allowAnonymousChat.
 */
package app.settings

import com.google.gson.annotations.SerializedName

data class AnonymousReactions(

    @SerializedName("anonymousReactions")
    val allowAnonymousChat: Boolean? = null

)
