/*
 * Rebuilds a NameIndex from a Parcel: field 1 supplies the version (held in codeMask) and field 2
 * a typed list of NameEntry records read with NameEntry.CREATOR.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.List;

public final class NameIndexCreator implements Parcelable.Creator
{

    public Object createFromParcel(Parcel parcel)
    {
        int length = SafeParcelReader.v(parcel);

        int codeMask = 0;
        // Field 2 must be present, because the NameIndex constructor calls size() on this list;
        // the list is also cast to ArrayList before being passed on.
        List nameEntries = null;

        while(parcel.dataPosition() < length)
        {
            int header = parcel.readInt();
            char code = (char) header;

            switch(code)
            {
                case 1:
                    codeMask = SafeParcelReader.p(parcel, header);
                    break;
                case 2:
                    nameEntries = SafeParcelReader.j(parcel, header, NameEntry.CREATOR);
                    break;
                default:
                    SafeParcelReader.u(parcel, header);
            }
        }

        SafeParcelReader.k(parcel, length);
        return new NameIndex(codeMask, (ArrayList)nameEntries);
    }

    public Object[] newArray(int size)
    {
        return new NameIndex[size];
    }
}
