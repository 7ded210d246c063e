/*
 * Gson model for the maxStudentsPerTable count, left null when the key is absent; equality uses
 * only that value, and the hash is the int itself or 0 for null.
 */
package app.settings

import com.google.gson.annotations.SerializedName
class MaxStudentsPerTableData {
	@SerializedName("maxStudentsPerTable")
	var maxStudentsPerTable: Int? = null
		private set



	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is MaxStudentsPerTableData) return false

		if (maxStudentsPerTable != other.maxStudentsPerTable) return false

		return true
	}

	override fun hashCode(): Int {
		return maxStudentsPerTable?.hashCode() ?: 0
	}

	override fun toString(): String {
		return "MaxStudentsPerTableData(enable=$maxStudentsPerTable)"
	}


}
