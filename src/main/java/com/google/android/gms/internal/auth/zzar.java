/*
 * Rebuilds a zzaq from a parcel by reading headers until the position reaches the bound returned
 * by v. It takes field 1 as versionCode and field 2 as name and hands any other id to u. The zzaq
 * constructor ignores versionCode, and if field 2 never appears, name stays null and that
 * constructor throws NullPointerException.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzar implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.v(parcel);
        String name = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case 1:
                    versionCode = SafeParcelReader.p(parcel, header);
                    break;
                case 2:
                    name = SafeParcelReader.f(parcel, header);
                    break;
                default:
                    SafeParcelReader.u(parcel, header);
                    break;
            }
        }
        SafeParcelReader.k(parcel, end);
        return new zzaq(versionCode, name);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaq[size];
    }
}
