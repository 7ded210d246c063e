/*
 * Gson target for one optional board URL from the boardUrl JSON key. Equality and hash follow that
 * single value, and null hashes to 0.
 */
package app.evrelio

import com.google.gson.annotations.SerializedName

class SharedMiroData {
    @SerializedName("boardUrl")
    var boardUrl: String? = null
        get() = field
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharedMiroData) return false

        if (boardUrl != other.boardUrl) return false

        return true
    }

    override fun hashCode(): Int {
        return boardUrl?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SharedMiroData(boardUrl=$boardUrl)"
    }


}
