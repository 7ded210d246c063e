/*
 * Gson model that maps the payload key allowAnonymousQA onto the property allowAnonymousChat.
 */
package app.settings

import com.google.gson.annotations.SerializedName

data class AnonymousQA(

    @SerializedName("allowAnonymousQA")
    val allowAnonymousChat: Boolean? = null

)
