/*
 * Reads a ListsData from a safe-parcel stream: an int field 1 and string lists in fields 2 to 6,
 * each chosen by the id in its field header. It keeps no record of which fields were present, so a
 * missing list cannot be told apart from one that was written as null. Unknown fields are skipped,
 * and the read has to finish exactly at the object's end.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ListsDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // v is the end position; the loop reads headers until it reaches it.
        int v = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList arrayList = null;
        ArrayList arrayList2 = null;
        ArrayList arrayList3 = null;
        ArrayList arrayList4 = null;
        ArrayList arrayList5 = null;
        int i = 0;
        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits, which hold the field id. A header with id 4
            // fills arrayList3.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    // If an id appears twice, the later value replaces the earlier one.
                    continue;
                case 2:
                    arrayList = SafeParcelReader.createStringList(parcel, readInt);
                    continue;
                case 3:
                    arrayList2 = SafeParcelReader.createStringList(parcel, readInt);
                    continue;
                case 4:
                    arrayList3 = SafeParcelReader.createStringList(parcel, readInt);
                    continue;
                case 5:
                    arrayList4 = SafeParcelReader.createStringList(parcel, readInt);
                    continue;
                case 6:
                    arrayList5 = SafeParcelReader.createStringList(parcel, readInt);
                    continue;
                default:
                    // The reader moves past the unknown field's payload using the size encoded in
                    // its header.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    continue;
            }
        }
        // Throws a parse exception unless the position is exactly v.
        SafeParcelReader.ensureAtEnd(parcel, v);
        // Lists that were absent are passed as null, and i as 0.
        return new ListsData(i, arrayList, arrayList2, arrayList3, arrayList4, arrayList5);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ListsData[i];
    }
}
