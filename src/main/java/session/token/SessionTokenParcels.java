/*
 * Pulls the object wrapped in a ParcelImpl out of a Bundle nested under the SESSION_TOKEN2 key. It
 * returns null when the nested Bundle is absent, when its "a" entry is not a ParcelImpl, or when
 * any RuntimeException occurs while reading.
 */
package session.token;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import session.token.c_2;

public final class SessionTokenParcels {

    public static c_2 readSessionToken(Bundle bundle) {
        try {
            Bundle bundle2 = (Bundle) bundle.getParcelable("android.support.v4.media.session.SESSION_TOKEN2");
            if (bundle2 == null) {
                return null;
            }
            // The loader must be set before getParcelable so the nested Bundle can resolve the
            // ParcelImpl class.
            bundle2.setClassLoader(SessionTokenParcels.class.getClassLoader());
            Parcelable parcelable = bundle2.getParcelable("a");
            if (parcelable instanceof ParcelImpl) {
                return ((ParcelImpl) parcelable).a;
            }
            // Thrown only to reach the catch below, which turns it into a null result.
            throw new IllegalArgumentException("Invalid parcel");
        } catch (RuntimeException unused) {
        }
        return null;
    }
}
