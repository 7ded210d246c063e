/*
 * Carries three nullable OIDC strings across a Parcel: writeToParcel writes them, and CREATOR
 * rebuilds the object through the Parcel constructor.
 */
package app.config

import android.os.Parcel
import android.os.Parcelable

data class OidcConfig(
    val wellKnownUrl: String?,
    val promptMode: String?,
    val clientId: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString())

    /**
     * The write order must match the constructor's read order, or values land in the wrong
     * properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(wellKnownUrl)
        parcel.writeString(promptMode)
        parcel.writeString(clientId)
    }

    /**
     * Zero means the Parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OidcConfig> {
        override fun createFromParcel(parcel: Parcel): OidcConfig {
            return OidcConfig(parcel)
        }

        override fun newArray(size: Int): Array<OidcConfig?> {
            return arrayOfNulls(size)
        }
    }
}
