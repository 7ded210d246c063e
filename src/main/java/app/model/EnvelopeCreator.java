/*
 * Rebuilds an Envelope from a Parcel by reading tagged fields while the read position is below the
 * record end. Field 1 is taken as the version and field 2 as a NameIndex; fields that are absent
 * leave version 0 and index null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EnvelopeCreator implements Parcelable.Creator
{

    public Object createFromParcel(Parcel parcel)
    {
        int length = SafeParcelReader. v(parcel);
        int codeMask = 0;
        NameIndex index = null;

        while (parcel.dataPosition() < length)
        {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits as the field number, so a header of 0x00040002
            // selects case 2.
            char code = (char) header;

            switch (code)
            {
                case 1:
                    codeMask = SafeParcelReader.p(parcel, header);
                    break;
                case 2:
                    index = SafeParcelReader.e(parcel, header, NameIndex.CREATOR);
                    break;
                default:
                    SafeParcelReader.u(parcel, header);
            }
        }

        SafeParcelReader.k(parcel, length);
        return new Envelope(codeMask, index);
    }

    public Object[] newArray(int size)
    {
        return new Envelope[size];
    }
}
