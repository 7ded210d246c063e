/*
 * Wraps a parsed Uri together with the string it came from, and derives scheme, host, the first
 * path segment, API and origin URLs, query values and short-token URLs from it. Every derived
 * value is recomputed from uri on each read. Missing parts become empty strings, so callers check
 * isValid rather than null. Instances travel between components as Parcelables.
 */
package app.playback2

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import url.UrlQueries

data class UrlSettings(
    val uri: Uri,
    val origin: String?
) : Parcelable {
    /**
     * Keeps the raw string as origin, so originOrUrl returns it unchanged rather than the Uri's
     * re-serialised form.
     */
    constructor(url: String) : this(Uri.parse(url), url)

    val scheme: String
        get() = uri.scheme ?: ""

    val host: String
        get() = uri.host ?: ""

    val firstPathSegment: String
        get() = uri.path?.split("/")?.firstOrNull { !it.isBlank() } ?: ""

    val apiBaseUrl: String
        get() = "$scheme://$host/api/$firstPathSegment/"

    val originUrl: String
        get() = "$scheme://$host/"

    /**
     * Any exception from UrlQueries is turned into null, the same result as an absent key.
     */
    val queryValueR: String?
        get() = runCatching { UrlQueries.getQueryValue(uri, "r") }.getOrNull()

    val queryValueJ: String?
        get() = runCatching { UrlQueries.getQueryValue(uri, "j") }.getOrNull()

    /**
     * Requires all three parts, so a bare scheme and host with no path segment counts as invalid.
     */
    val isValid: Boolean
        get() = !scheme.isBlank() &&
                !host.isBlank() &&
                !firstPathSegment.isBlank()

    val originOrUrl: String
        get() = origin ?: uri.toString()

    fun buildUrl(shortToken: String): String {
        val scheme = this.scheme
        val host = this.host
        val firstSegment = firstPathSegment
        // Takes the first non-blank segment that differs from the first one, not the one in second
        // position: "/a/a/b" gives "b".
        val secondSegment = uri.path?.split("/")?.firstOrNull { !it.isBlank() && it != firstPathSegment } ?: ""

        return buildString {
            append(scheme).append("://")
            append(host).append("/")
            append(firstSegment).append("/")
            append(secondSegment).append("/")
            // An empty secondSegment still emits its slash, producing a doubled slash before the
            // token.
            append(shortToken).append("/?&end")
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Write order (uri, then origin) must match the read order in createFromParcel.
        out.writeParcelable(uri, flags)
        out.writeString(origin)
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<UrlSettings> = object : Parcelable.Creator<UrlSettings> {
            override fun createFromParcel(parcel: Parcel): UrlSettings = UrlSettings(
                parcel.readParcelable<Uri>(UrlSettings::class.java.classLoader)!!,
                parcel.readString()
            )

            override fun newArray(size: Int): Array<UrlSettings?> = arrayOfNulls(size)
        }
    }
}
