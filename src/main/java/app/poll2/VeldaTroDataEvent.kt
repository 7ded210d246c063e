/*
 * Generic wrapper whose data stays null if the key is absent.
 */
package app.poll2

import com.google.gson.annotations.SerializedName
data class VeldaTroDataEvent<T>(
    @SerializedName("data")
    var data: T? = null
)
