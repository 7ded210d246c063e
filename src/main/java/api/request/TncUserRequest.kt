package api.request

import com.google.gson.annotations.SerializedName
data class TncUserRequest(
    @field:SerializedName("email")
    val email: String
) {
    /**
     * Always true: building this request means accepting the terms.
     */
    @field:SerializedName("tnc")
    val tnc: Boolean = true

    // tnc is declared outside the constructor, so it is compared and hashed here explicitly
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TncUserRequest) return false
        return email == other.email && tnc == other.tnc
    }

    /**
     * Boolean hashCode supplies the second term, combined with the email hash.
     */
    override fun hashCode(): Int = email.hashCode() * 31 + tnc.hashCode()

    override fun toString(): String = "ReqTncUser(email=$email, tnc=$tnc)"
}
