/*
 * Models a note deletion response that holds only ok, which is false by default.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class RspNoteDeleteEntity (
    @SerializedName("ok") var ok : Boolean = false
)
