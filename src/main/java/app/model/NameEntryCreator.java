/*
 * Rebuilds a NameEntry from a Parcel, reading fields until the record end. Field 1 feeds the
 * version (held in codeMask), field 2 the name (held in nameEntries) and field 3 the id.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NameEntryCreator implements Parcelable.Creator
{

    public Object createFromParcel(Parcel parcel)
    {
        int length = SafeParcelReader.v(parcel);
        // Defaults apply for any field not present: version 0, name null and id 0.
        int codeMask = 0;
        String nameEntries = null;
        int nameInt = 0;

        while (parcel.dataPosition() < length)
        {
            int header = parcel.readInt();
            char code  = (char) header;

            switch (code)
            {
                case 1:
                    codeMask = SafeParcelReader.p(parcel, header);
                    break;
                case 2:
                    nameEntries = SafeParcelReader.f(parcel, header);
                    break;
                // Fields may arrive in any order, and if a number repeats, its last occurrence
                // wins.
                case 3:
                    nameInt = SafeParcelReader.p(parcel, header);
                    break;
                default:
                    SafeParcelReader.u(parcel, header);
            }
        }

        SafeParcelReader.k(parcel, length);
        return new NameEntry(codeMask, nameEntries, nameInt);
    }

    public Object[] newArray(int size)
    {
        return new NameEntry[size];
    }

}
