/*
 * Gson reads the virtualTableGroups array into tables as VtgEntity items.
 */
package app.seating2

import com.google.gson.annotations.SerializedName

data class VirtualTableGroupsEvent(
    @SerializedName("virtualTableGroups")
    val tables: List<VtgEntity>
)
