/*
 * Gson-mapped consume error; invalidPlayToken stays null when the field is absent.
 */
package mediasession

import com.google.gson.annotations.SerializedName
data class ConsumeDataError(
    @SerializedName("invalidPlayToken") val invalidPlayToken: Boolean?
)
