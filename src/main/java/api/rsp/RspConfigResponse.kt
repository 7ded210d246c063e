/*
 * Carries the application configuration and flattens it into an Android Parcel and back, so it can
 * be passed between components. writeToParcel writes the fields in declaration order and then
 * appends the nested Oidc block. CREATOR.createFromParcel reads them back in exactly that order.
 * Nullable Int and Boolean fields are preceded by a presence flag, while nullable strings rely on
 * Parcel's own null handling.
 */
package api.rsp

import android.os.Parcel
import android.os.Parcelable

/**
 * Application configuration
 */
data class RspConfigResponse(
    val apiVersion: String,
    val authMode: String,
    val autoUpdate: Boolean,
    val caption: String?,
    val emsHostname: String?,
    val isMs: Boolean,
    val maxParticipantsPerClass: Int?,
    val maxParticipantsPerReplayRoom: Int?,
    val webAppPath: String?,
    val miro: Boolean?,
    val mobileAllowed: Boolean?,
    val oidc: Oidc,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(apiVersion)
        out.writeString(authMode)
        out.writeInt(if (autoUpdate) 1 else 0)
        out.writeString(caption)
        out.writeString(emsHostname)
        out.writeInt(if (isMs) 1 else 0)
        // A nullable Int is written as a flag (0 absent, 1 present), followed by the value only
        // when it is present; for example, 25 becomes 1, 25 and null becomes a single 0.
        if (maxParticipantsPerClass == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(maxParticipantsPerClass)
        }
        if (maxParticipantsPerReplayRoom == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(maxParticipantsPerReplayRoom)
        }
        out.writeString(webAppPath)
        // A nullable Boolean takes up to two ints, a presence flag and then 1 or 0, so false is
        // written as 1, 0, which differs from null's single 0.
        if (miro == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (miro) 1 else 0)
        }
        if (mobileAllowed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (mobileAllowed) 1 else 0)
        }
        // Oidc is written last, so the reader calls Oidc.CREATOR only after all the outer fields.
        oidc.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<RspConfigResponse> {
        /**
         * Reads must match writeToParcel's order exactly; the first two strings are asserted
         * non-null, so a parcel lacking them throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = RspConfigResponse(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            Oidc.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<RspConfigResponse?> = arrayOfNulls(size)
    }

    data class Oidc(
        val wellKnownUrl: String?,
        val promptMode: String?,
        val clientId: String?
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(wellKnownUrl)
            out.writeString(promptMode)
            out.writeString(clientId)
        }

        companion object CREATOR : Parcelable.Creator<Oidc> {
            override fun createFromParcel(parcel: Parcel) = Oidc(
                parcel.readString(), parcel.readString(), parcel.readString()
            )

            override fun newArray(size: Int): Array<Oidc?> = arrayOfNulls(size)
        }
    }
}
