/*
 * Outer payload; virtualTableGroups carries the group list as embedded JSON text.
 */
package app.fennerex

import com.google.gson.annotations.SerializedName

data class VirtualTableGroupsData(
    @SerializedName("virtualTableGroups")
    val virtualTableGroups: String
)
