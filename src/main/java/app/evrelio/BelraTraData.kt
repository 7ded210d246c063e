/*
 * Gson target for a shared document state payload that carries two boolean flags read from JSON
 * keys.
 */
package app.evrelio

import com.google.gson.annotations.SerializedName

class BelraTraData {
    /**
     * Gson writes both fields by reflection despite the private setters, and a missing key leaves
     * the default false.
     */
    @SerializedName("isBelraTraModeActive")
    var belraTraModeActive: Boolean = false
        get() = field
        private set


    @SerializedName("isActive")
    var active: Boolean = false
        get() = field
        private set

    /**
     * Equality and hash use both flags, so two instances match only when the pair agrees.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BelraTraData) return false

        if (belraTraModeActive != other.belraTraModeActive) return false
        if (active != other.active) return false

        return true
    }

    override fun hashCode(): Int {
        var result = belraTraModeActive.hashCode()
        result = 31 * result + active.hashCode()
        return result
    }

    override fun toString(): String {
        return "BelraTraData(docActive=$belraTraModeActive, active=$active)"
    }


}
