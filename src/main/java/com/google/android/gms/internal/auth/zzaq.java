/*
 * Parcelable carrying one non-null name string plus a version field that is always 1.
 * writeToParcel writes field 1 as the version int and field 2 as the name between the beginObject
 * and finishObject calls. zzar reads the same two field ids back.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.SafeParcelable;
import parcelio.ParcelWriter;

public final class zzaq extends SafeParcelable {
    public static final Parcelable.Creator<zzaq> CREATOR = new zzar();
    final int zza;
    public final String zzb;

    public zzaq(int versionCode, String name) {
        // The stored version is always 1, whatever was passed in.
        zza = 1;
        if (name == null) {
            throw new NullPointerException("null reference");
        }
        this.zzb = name;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginObject(parcel, 20293);
        int version = this.zza;
        // The header declares field 1 with size 4, matching the single int written next.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        ParcelWriter.writeString(parcel, 2, this.zzb, false);
        ParcelWriter.finishObject(parcel, headerStart);
    }

    public zzaq(String name) {
        this(1, name);
    }
}
